// Stands for coil's ImageResult (the result a view target's request completes with).
package view.request;

public abstract class i_2 {
}
