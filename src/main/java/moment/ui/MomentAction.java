/*
 * Names eight distinct actions, Comment to ShowDetail, with no behavior attached.
 */
package moment.ui;

public enum MomentAction {
    Comment,
    Focus,
    Like,
    Avatar,
    Link,
    Report,
    Delete,
    ShowDetail
}
