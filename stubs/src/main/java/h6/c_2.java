// Stands for AndroidVideoCache's FileNameGenerator (shrunk as h6.c_2): a = generate(url).
package h6;

public interface c_2 {
    String a(String url);
}
