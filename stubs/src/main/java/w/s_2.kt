// Stand-in for Compose foundation's PagerScope under its shrunk name s_2 (no members are called).
package w

interface s_2 {
    object Instance : s_2
}
