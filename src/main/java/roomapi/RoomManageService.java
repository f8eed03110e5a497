package roomapi;

/**
 * The room management endpoints of the app's server, built on the app's Retrofit (RoomManageServiceModule).
 */
public interface RoomManageService {
}
