/*
 * Plays a one-shot SVGA animation decoded from app assets, with keyed slots filled by text, images
 * loaded from a url, or drawable resources. Callers run prepare to set the asset path and start an
 * empty entry array, then addTextEntry for each text slot, then reload, which passes both to
 * loadSvgaAssets. When decoding finishes, SvgaLoadCallback turns the JSON entries into an
 * SVGADynamicEntity, builds text through buildTextLayout, sets the drawable and starts playback.
 * The view's current load url is shared with the callback so that results from a superseded load
 * are dropped.
 */
package com.fensalin.singlite.deprecate.views.dynamicsvga

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import app.ext.parseColor
import app.util.LogUtil
import com.fensalin.singlite.App
import com.fensalin.singlite.deprecate.views.WrapSVGAImageView
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import org.json.JSONArray
import org.json.JSONObject
import com.nostra13.universalimageloader.core.ImageLoader

class DynamicSVGAView : WrapSVGAImageView {
    /**
     * Null until prepare runs, so addTextEntry calls made before prepare are silently dropped.
     */
    private var dynamicItems: JSONArray? = null
    private var svgaPath: String? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setLoops(1)
    }

    // Largest text size (not below 8) at which the content fits within the limit
    private fun fitTextSize(size: Int, limit: Int, content: String) : Int {
        val paint = android.text.TextPaint()
        // Walks down one point at a time and returns the first size whose measured width is
        // strictly under limit; e.g. size 28, limit 100, text 104 wide at 25 and 99 wide at 24
        // returns 24. If even 8 does not fit, or size is under 8 so the range is empty, size
        // itself is returned.
        for (x: Int in size downTo 8) {
            paint.textSize = x.toFloat()
            if (paint.measureText(content) < limit) {
                return x
            }
        }

        return size
    }

    private fun buildTextLayout(textItem: JSONObject) : StaticLayout {
        val paint = android.text.TextPaint()
        val textFamily = textItem.optString("text_family")
        if (!textFamily.isNullOrEmpty()) {
            // On P and above text_family is used as an asset path for the typeface; below P a
            // non-empty family only turns on fake bold.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                paint.typeface = Typeface.createFromAsset(context.assets, textFamily)
            } else {
                paint.isFakeBoldText = true
            }
        }

        // 28 applies only when the entry has no size; addTextEntry always stores one.
        paint.textSize = textItem.optInt("text_size", 28).toFloat()
        paint.color = textItem.optString("text_color").parseColor()
        val content = textItem.optString("content", "")
        val text_width = textItem.optInt("width_limit", 0)
        return StaticLayout(content, paint, text_width,
            Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, true)
    }

    fun addTextEntry(key: String, text: String, color: String?, size: Int, family: String?, widthLimit: Int) {
        val textItem = JSONObject()
        textItem.put("key", key)
        // type 0: text entry
        textItem.put("type", 0)
        textItem.put("content", text)
        textItem.put("width_limit", widthLimit)
        // A widthLimit of 0 keeps the requested size; any other value shrinks it with fitTextSize
        // so a single line fits.
        if (widthLimit == 0) {
            textItem.put("text_size", size)
        } else{
            textItem.put("text_size", fitTextSize(size, widthLimit, text))
        }

        // Null color or family leaves the key out, so buildTextLayout reads it back from optString
        // as an empty string.
        if (color != null) {
            textItem.put("text_color", color)
        }
        if (family != null) {
            textItem.put("text_family", family)
        }
        dynamicItems?.put(textItem)
    }

    fun loadSvgaAssets(url: String?, dynamicJson: JSONArray) {
        mIsNet = false
        // A repeat request for a url that has finished loading and is still playing does nothing,
        // so reload with an unchanged path keeps the current animation and its entries.
        if (url == mLoadUrl && mLoadCompleted && isAnimating) {
            return
        }
        // Stored before the empty check so callbacks from an earlier decode of another url no
        // longer match and do nothing.
        mLoadUrl = url
        if (url.isNullOrEmpty()) {
            resetImage()
            mCallback?.onLoadFailed()
            return
        }
        if (placeholderRes != 0) {
            setImageResource(placeholderRes)
        }
        val parser = SVGAParser.shareParser()
        parser.decodeFromAssets(url, SvgaLoadCallback(url, this, dynamicJson))
    }

    /**
     * Handles one decode; it acts only while the url it was started for is still the view's
     * current one.
     */
    class SvgaLoadCallback(val url: String, val view: DynamicSVGAView, val array: JSONArray) : SVGAParser.ParseCompletion {
        override fun onComplete(videoItem: SVGAVideoEntity) {
            if (url != loadUrlOf(view)) {
                return
            }
            val drawable = if (array.length() > 0) {
                val dynamicEntity = SVGADynamicEntity()
                for (index in 0 until array.length()) {
                    val textItem = array.getJSONObject(index)
                    val key = textItem.optString("key")
                    // An entry without a key ends processing, so entries after it are ignored; an
                    // invalid type skips only its own entry.
                    if (key.isNullOrEmpty()) break

                    val type = textItem.optInt("type", -1)
                    if (!DynamicSvgaBuilder.isValidType(type)) continue
                    when (type) {
                        // text
                        0 -> {
                            val layout = textLayoutOf(view, textItem)
                            dynamicEntity.setDynamicText(layout, key)
                        }
                        // image loaded from a url
                        10 -> {
                            val content = textItem.optString("content")
                            // An empty image url ends the whole loop, not just this entry.
                            if (content.isNullOrEmpty()) break

                            var bitmap: Bitmap? = null
                            try {
                                // Loads synchronously on the thread running this callback; if it
                                // throws or returns null, the url string itself is handed to the
                                // dynamic entity.
                                bitmap = ImageLoader.getInstance().loadImageSync(content, App.callbackHolder)
                            } catch (e: Exception) {
                                LogUtil.error("DynamicSVGAView", "loadSVGAAssetsWithDynamicJson:${e.message}")
                            }

                            if (bitmap != null) {
                                dynamicEntity.setDynamicImage(bitmap, key)
                            } else {
                                dynamicEntity.setDynamicImage(content, key)
                            }
                        }
                        // image from a drawable resource
                        7 -> {
                            // Here content holds a drawable resource id; drawables that are not
                            // BitmapDrawable are skipped.
                            val resID = textItem.optInt("content")
                            val drawable = view.resources.getDrawable(resID)
                            if (drawable is BitmapDrawable) {
                                dynamicEntity.setDynamicImage(drawable.bitmap, key)
                            }
                        }
                    }
                }
                SVGADrawable(videoItem, dynamicEntity)
            } else {
                SVGADrawable(videoItem)
            }
            // mLoadCompleted is set only after playback starts; together with isAnimating it lets
            // loadSvgaAssets skip a repeat load of the same url.
            view.setImageDrawable(drawable)
            view.startAnimation()
            callbackOf(view)?.onLoadSuccess(drawable)
            markLoadCompleted(view, true)
            notifyLoaded(view)
        }

        override fun onError() {
            // Ignored for stale urls; the placeholder is reapplied after resetImage clears the
            // image.
            if (url == loadUrlOf(view)) {
                view.resetImage()
                callbackOf(view)?.onLoadFailed()
                if (placeholderOf(view) != 0) {
                    view.setImageResource(placeholderOf(view))
                }
            }
        }
    }

    fun prepare(svgaPath: String) {
        this.svgaPath = svgaPath
        // Replaces the array, discarding entries added before.
        dynamicItems = JSONArray()
    }

    fun reload() {
        if (!svgaPath.isNullOrEmpty() && dynamicItems != null) {
            loadSvgaAssets(svgaPath, dynamicItems!!)
        }
    }

    companion object {
        /**
         * Accessors SvgaLoadCallback uses to read and update the view's load state and to build
         * text layouts.
         */
        @JvmStatic
        fun markLoadCompleted(view: DynamicSVGAView, completed: Boolean) {
            view.mLoadCompleted = completed
        }

        @JvmStatic
        fun callbackOf(view: DynamicSVGAView) = view.mCallback

        @JvmStatic
        fun loadUrlOf(view: DynamicSVGAView) = view.mLoadUrl

        @JvmStatic
        fun placeholderOf(view: DynamicSVGAView) = view.placeholderRes

        @JvmStatic
        fun textLayoutOf(view: DynamicSVGAView, textItem: JSONObject) = view.buildTextLayout(textItem)

        @JvmStatic
        fun notifyLoaded(view: DynamicSVGAView) = view.onLoadCompleted()
    }
}
