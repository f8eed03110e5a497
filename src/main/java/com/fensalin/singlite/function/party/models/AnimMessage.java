/*
 * Holds one animated message: a type code, a result string, a URL and a shown flag.
 * convertToJsonArray turns the type into a JSON entry array built with DynamicSvgaBuilder. The
 * other members are plain state behind accessors.
 */
package com.fensalin.singlite.function.party.models;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.dynamicsvga.DynamicSvgaBuilder;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.json.JSONArray;
import org.json.JSONException;

public final class AnimMessage {
    /**
     * Empty holder; the type codes are plain static constants on the outer class.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Codes tested in convertToJsonArray: only 1, 4 and 5 produce an array, while 0, 2 and 3 yield
     * null there.
     */
    public static final int typeCoin = 3;

    public static final int typeDefault = 0;

    public static final int typeDice = 1;

    public static final int typeHand = 2;

    public static final int typeLocalNormal = 5;

    public static final int typeNum = 4;
    /**
     * False on construction and changed only through setHadShown.
     */
    private boolean hadShown;
    private String result;
    private int type;
    private String url;

    public final String animAssetsPath() {
        return "";
    }

    /**
     * Branches on type. 1 returns the builder's typed entry with the launcher drawable, 4 returns
     * the builder's default text entry, and 5 returns a new empty array. Any other value, for
     * example 3, returns null, so callers must handle null.
     */
    public final JSONArray convertToJsonArray() throws JSONException {
        int type = this.type;
        if (type != 1) {
            if (type != 4) {
                if (type != 5) {
                    return null;
                } else {
                    // Type 5 has no entries, but the result is still a non-null array.
                    JSONArray textInfos = new JSONArray();

                    return textInfos;
                }
            } else {

                DynamicSvgaBuilder dynamicSvgaBuilder=new DynamicSvgaBuilder();


                JSONArray result=    DynamicSvgaBuilder.addTextEntryDefault(dynamicSvgaBuilder,"这个可以问美术","234",null,28,0,16,null);

                return result;
            }
        } else {
            DynamicSvgaBuilder dynamicSvgaBuilder=new DynamicSvgaBuilder();


            JSONArray result=    dynamicSvgaBuilder.addTypedEntry("这个可以问美术",7,R.drawable.ic_launcher);


            return result;
        }
    }

    public final boolean getHadShown() {
        return this.hadShown;
    }

    public final String getResult() {
        return this.result;
    }

    public final int getType() {
        return this.type;
    }

    public final String getUrl() {
        return this.url;
    }

    public final void setHadShown(boolean hadShown) {
        this.hadShown = hadShown;
    }

    public final void setResult(String result) {
        this.result = result;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
