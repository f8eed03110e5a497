/*
 * Eight commands a play screen can raise, from Close to Next and Pre.
 */
package app.comment.ui;

public enum PlayerAction {
    Close,
    ShowAllDesc,
    ExpandComment,
    ClickFocus,
    ToggleShowController,
    Play,
    Next,
    Pre
}
