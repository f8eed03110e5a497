/*
 * Five interactions on a work: comment, like, gift, share, report.
 */
package app.comment.ui;

public enum WorkInteraction {
    PostComment,
    Like,
    Gift,
    Share,
    Report
}
