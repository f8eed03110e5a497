/*
 * Names three launch modes; their ordinals run from 0 to 2 in declaration order.
 */
package app.launch.names;

public enum LaunchMode {
    Normal,
    Recover,
    ToTop
}
