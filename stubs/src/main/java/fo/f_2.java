// Stand-in for the LINE SDK's internal auth manager interface under its shrunk name fo.f_2 (no member is called).
package fo;

public interface f_2 {
}
