// Stands for SmartRefreshLayout's RefreshKernel interface (shrunk name; library not served). No member is called.
package ip;

public interface e_2 {
}
