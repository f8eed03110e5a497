// Stand-in for Compose for Android's AndroidPaint_androidKt under the shrunk package name w0: Paint() makes a w0.Paint.
package w0

class AndroidPaint_androidKt private constructor() {
    companion object {
        @JvmStatic fun Paint(): w0.Paint = w0.Paint()
    }
}
