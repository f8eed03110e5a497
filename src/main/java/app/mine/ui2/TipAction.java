/*
 * Three tip actions in ordinal order: Close, More, then Setting.
 */
package app.mine.ui2;

public enum TipAction {
    Close,
    More,
    Setting;

}
