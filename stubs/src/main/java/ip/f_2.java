// Stands for SmartRefreshLayout's RefreshLayout interface (shrunk name; library not served). No member is called.
package ip;

public interface f_2 {
}
