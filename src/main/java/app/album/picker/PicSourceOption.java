/*
 * Lists the three picture sources that the picker screen passes to its onSelect callback.
 */
package app.album.picker;

public enum PicSourceOption {
    TakePhoto,
    SelectFromAlbum,
    SelectFromMedia
}
