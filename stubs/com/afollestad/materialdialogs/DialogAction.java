// Stand-in for material-dialogs' DialogAction (that library is not served with its dependencies).
package com.afollestad.materialdialogs;

public enum DialogAction {
    POSITIVE, NEUTRAL, NEGATIVE
}
