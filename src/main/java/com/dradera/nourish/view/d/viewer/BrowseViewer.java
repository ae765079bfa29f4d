/*
 * Callback interface with one failure method taking a message, one for a loaded list of BrowseBean
 * items and one for a delete result carried as a NotesBean.
 */
package com.dradera.nourish.view.d.viewer;

import com.dradera.nourish.view.d.bean.BrowseBean;
import com.dradera.nourish.view.d.bean.NotesBean;

import java.util.List;

public interface BrowseViewer {

    void onFail(String msg);

    void onSuccessBrowse(List<BrowseBean> browseBeans);

    void onSuccessBrowseDelete(NotesBean notesBean);
}
