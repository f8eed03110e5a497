// Stands for SmartRefreshLayout's RefreshLayout interface under the name the app imports (refresh.SwipeEvent): what a refresh listener is handed.
package refresh;

public interface SwipeEvent {
}
