/*
 * Lists the six editable profile fields: header, nickname, sex, zone, sign and age.
 */
package app.profileedit;

public enum EditProfileField {
    Header,
    NickName,
    Sex,
    Zone,
    Sign,
    Age
}
