package network

import app.language.RegionService
import app.language.RegionServiceCreator
import app.region.lang.CountryOrArea
import app.region.lang.ItemListHolder
import com.fensalin.singlite.haloapplication.JoyBean
import exception.ApiException
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import tp.CallAdapterFactoryProvider
import tp.HaloConverterFactory
import zp.dataOrNull
import zp.isSuccess

/** The region lists job: a Retrofit service of the app answered by the server stand-in, read as ApiResult. */
@RunWith(RobolectricTestRunner::class)
class ApiResultCallTest {

    private val host = "http://t.act." + server.AppServer.DOMAIN + "/"

    /** A guest session of the server, as the common params give every request its token. */
    private fun guestToken(): String {
        val body = OkHttpClient().newCall(Request.Builder().url(host + "index.php?action=Login.login&type=2&account=net-test").build())
            .execute().body!!.string()
        return Regex("\"token\":\"([^\"]+)\"").find(body)!!.groupValues[1]
    }

    private fun service(token: String?): RegionService {
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request()
            chain.proceed(if (token == null) request else request.newBuilder().header("token", token).build())
        }.build()
        // Built as NetworkProviders.provideRetrofit builds it, on the plain-HTTP host of the test switch
        val retrofit = Retrofit.Builder()
            .client(client)
            .addConverterFactory(HaloConverterFactory(RuntimeEnvironment.getApplication().contentResolver))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(CallAdapterFactoryProvider.instance.create())
            .baseUrl(host)
            .build()
        return RegionServiceCreator.instance.createRegionService(retrofit)
    }

    @Test
    fun regionListIsASuccessAndAServerErrorCodeIsAFailure() = runBlocking {
        server.AppServer.start()
        val areas: ApiResult<JoyBean<ItemListHolder<CountryOrArea>>> = service(guestToken()).selectArea()
        assertTrue(areas.toString(), areas.isSuccess())
        assertEquals("TW", areas.dataOrNull()!!.items[0].value)

        // Not signed in: the envelope carries an error code, which the call answers as a Failure
        val update: ApiResult<JoyBean<Any>> = service(null).updateBaseInfo("en")
        assertTrue(update is ApiResult.Failure)
        val error = (update as ApiResult.Failure).error
        assertTrue(error.throwable is ApiException)
        assertEquals(error.message, (error.throwable as ApiException).message)
    }
}
