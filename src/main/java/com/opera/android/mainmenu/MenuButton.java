package com.opera.android.mainmenu;

/** The main menu button: opens the menu sheet it is bound to (SwitchCallback perform kind 0). */
public final class MenuButton {

    /** The menu sheet the button opens and closes. */
    public interface Sheet {
        void setOpen(boolean open);
    }

    public final Sheet sheet;

    public MenuButton(Sheet sheet) {
        this.sheet = sheet;
    }
}
