// Replacement for Material Dialogs' DialogAction (the served AAR needs the old support library).
package com.afollestad.materialdialogs;

public enum DialogAction {
    POSITIVE,
    /**
     * There is no NEUTRAL, unlike the library's enum.
     */
    NEGATIVE
}
