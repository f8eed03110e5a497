/*
 * Retrofit description of the region and language endpoints: listing countries or areas, listing
 * languages for a country code, setting the region with a language string, and updating base info
 * with a language string. Each method ends in a Continuation, so Retrofit runs it as a Kotlin
 * suspending call that returns a JoyBean wrapped in an ApiResult.
 */
package app.language;

import com.fensalin.singlite.haloapplication.JoyBean;

import app.region.lang.AreaLangSet;
import app.region.lang.CountryOrArea;
import app.region.lang.ItemListHolder;
import app.region.lang.Language;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;
import retrofit2.http.Query;

import network.ApiResult;

public interface RegionService {
   @GET("/index.php?action=UpdateBaseInfo")
   Object updateBaseInfo(@Query("langStr") String langStr, Continuation<? super ApiResult<JoyBean<Object>>> continuation);

   @GET("/index.php?action=Area.select")
   Object selectArea(Continuation<? super ApiResult<JoyBean<ItemListHolder<CountryOrArea>>>> continuation);

   @GET("/index.php?action=Lang.select")
   Object selectLanguage(@Query("cc") String cc, Continuation<? super ApiResult<JoyBean<ItemListHolder<Language>>>> continuation);

   @GET("/index.php?action=Area.set")
   Object setArea(@Query("reg_cc") String regCc, @Query("langStr") String langStr, Continuation<? super ApiResult<JoyBean<AreaLangSet>>> continuation);
}
