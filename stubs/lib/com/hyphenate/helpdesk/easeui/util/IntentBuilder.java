// Stand-in for Hyphenate helpdesk's IntentBuilder (the chat screen's intent, with its title).
package com.hyphenate.helpdesk.easeui.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.hyphenate.helpdesk.model.VisitorInfo;

public class IntentBuilder {
    private final Context context;
    private Class<? extends Activity> targetClass;
    private String titleName;

    public IntentBuilder(Context context) {
        this.context = context;
    }

    public IntentBuilder setTargetClass(Class<? extends Activity> targetClass) {
        this.targetClass = targetClass;
        return this;
    }

    /**
     * This, the nick flag and visitor info are dropped; the SDK's builder carries them in the
     * intent.
     */
    public IntentBuilder setServiceIMNumber(String serviceIMNumber) {
        return this;
    }

    public IntentBuilder setShowUserNick(boolean showUserNick) {
        return this;
    }

    public IntentBuilder setTitleName(String titleName) {
        this.titleName = titleName;
        return this;
    }

    public IntentBuilder setVisitorInfo(VisitorInfo visitorInfo) {
        return this;
    }

    public Intent build() {
        return new Intent(context, targetClass).putExtra("title", titleName);
    }
}
