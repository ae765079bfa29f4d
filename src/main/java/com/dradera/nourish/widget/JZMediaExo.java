package com.dradera.nourish.widget;

import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;

/** the player's media engine: ExoPlayer is not served, so the platform MediaPlayer engine of JZ */
public class JZMediaExo extends JZMediaSystem {

    public JZMediaExo(Jzvd jzvd) {
        super(jzvd);
    }
}
