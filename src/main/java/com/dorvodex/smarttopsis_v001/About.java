/*
 * Shows the about text on the help screen by overriding textId.
 */
package com.dorvodex.smarttopsis_v001;

/**
 * Экран «О программе»: как экран помощи, но с описанием приложения.
 */
public class About extends help {

    @Override
    int textId() {
        return R.string.about_text;
    }
}
