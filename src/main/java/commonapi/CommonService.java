package commonapi;

/**
 * The common endpoints of the app's server, built on the app's Retrofit (CommonServiceModule).
 */
public interface CommonService {
}
