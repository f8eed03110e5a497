// Stands for Universal Image Loader's DisplayImageOptions under the name App gives it (App.callbackHolder, set by AppInitTask from the shrunk builder to.c_2.a_2); no member is called on it.
package callback;

public class CallbackHolder {
}
