package feedback;

/**
 * Generic response wrapper exposing status code and message.
 */
public class ResultStatus {
    /**
     * Both annotations must name the same JSON key; rename them together.
     */
    @ta.c_2("code")
    @qp.e_2(name = "code")
    public int code;

    @ta.c_2("message")
    @qp.e_2(name = "message")
    public String message;
}
