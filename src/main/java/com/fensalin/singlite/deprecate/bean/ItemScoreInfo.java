/*
 * Empty class with no fields or methods, so its instances carry no data.
 */
package com.fensalin.singlite.deprecate.bean;

public class ItemScoreInfo {
}
