// Stands for kotlin.NoWhenBranchMatchedException (shrunk name): thrown when no branch of an exhaustive when matched.
package br;

public class n_2 extends kotlin.NoWhenBranchMatchedException {
    public n_2() {
        super();
    }
}
