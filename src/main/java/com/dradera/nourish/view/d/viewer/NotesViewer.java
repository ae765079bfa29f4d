/*
 * Callbacks for a failure message and three success methods that all receive a NotesBean, so the
 * method called is the only thing that tells the results apart.
 */
package com.dradera.nourish.view.d.viewer;

import com.dradera.nourish.view.d.bean.NotesBean;

public interface NotesViewer {

        void onFail(String msg);

        void onSuccessNotes(NotesBean orderBeans);
        void onSuccessNotes1(NotesBean orderBeans);
        void onSuccessNotes3(NotesBean orderBeans);
}
