/*
 * Draws a round progress indicator: a full ring in one colour, an arc or filled wedge covering
 * progress/max of it in a second colour, and an optional percentage in the middle. The constructor
 * reads appearance and max from XML attributes and falls back to fixed defaults. Only setProgress
 * asks for a redraw, so other setters take effect on the next draw. onDraw works out the geometry
 * from the view width on each pass and reconfigures two reused Paint fields before each use.
 */
package com.fensalin.singlite.function.im.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.fensalin.joyparty.R;

public class RoundProgressBar extends View
{

    /**
     * 画笔对象
     */
    private Paint roundPaint=new Paint();
    private Paint textPaint=new Paint();

    /**
     * 各种属性，以下皆有默认值
     */
    private int cricleColor;
    private int cricleProgressColor;
    private int textColor;
    private float textSize;
    private float roundWidth;

    private int max;
    private int progress;
    private boolean showText;
    /**
     * 0 draws a stroked arc and allows the percentage text, 1 draws a filled wedge without text,
     * and any other value draws only the ring.
     */
    private int style;


    public RoundProgressBar(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public RoundProgressBar(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);

        // Each lookup below returns its second argument when the attribute is not set; every read
        // must happen before recycle() hands the array back.
        TypedArray typedArray=context.obtainStyledAttributes(attrs,R.styleable.RoundProgressBar);

        cricleColor=typedArray.getColor(1, 0xFFFF0000);

        cricleProgressColor=typedArray.getColor(2,0xFF00FF00);

        textColor=typedArray.getColor(4, 0xFF00FF00);

        textSize=typedArray.getDimension(6, 15);

        roundWidth=typedArray.getDimension(3, 5);

        max=typedArray.getInteger(0, 100);

        showText=typedArray.getBoolean(5,true);

        style=typedArray.getInt(7, 0);

        typedArray.recycle();
    }

    //获取圆环的颜色
    public int getCricleColor()
    {
        return cricleColor;
    }
    //设置圆环颜色
    public void setCricleColor(int cricleColor)
    {
        this.cricleColor=cricleColor;
    }

    //获取圆环进度条的颜色
    public int getCricleProgressColor()
    {
        return cricleProgressColor;
    }
    //这是进度条颜色
    public void setCricleProgressColor(int cricleProgressColor)
    {
        this.cricleProgressColor=cricleProgressColor;
    }

    //获取进度条中间的字体颜色
    public int getTextColor()
    {
        return textColor;
    }
    //设置进度条中间的字体颜色
    public void setTextColor(int textColor)
    {
        this.textColor=textColor;
    }

    //中间进度百分比的字符串的字体
    public float getTextSize()
    {
        return textSize;
    }

    public void setTextSize(float textSize)
    {
        this.textSize=textSize;
    }

    //圆环的宽度
    public float getRoundWidth()
    {
        return roundWidth;
    }

    public void setRoundWidth(float roundWidth)
    {
        this.roundWidth=roundWidth;
    }


    //下面几个是防止值错乱出现错误所有说要 synchronized
    public synchronized int getMax()
    {
        return max;
    }
    /**
     * Only negatives are rejected. 0 is allowed because onDraw guards its divisions, and the
     * current progress is left as it is.
     */
    public synchronized void setMax(int max)
    {
        if(max<0)
        {
            throw new IllegalArgumentException("max not less than 0");
        }
        this.max=max;
    }
    public synchronized int getProgress()
    {
        return progress;
    }
    /**
     * Negatives throw and values above max are clamped: with max 100, setProgress(130) stores 100.
     * postInvalidate queues a redraw and may be called off the UI thread.
     */
    public synchronized void setProgress(int progress)
    {

        if(progress<0)
        {
            throw new IllegalArgumentException("progress not less than 0");
        }
        if(progress>max)
        {
            progress=max;
        }
        if(progress<=max)
        {
            this.progress=progress;
            postInvalidate();
        }
    }
    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        /**
         * 画最外层的大圆环
         */
        int centre=getWidth()/2; //获取圆心的x坐标
        // centre serves as both x and y. Pulling the radius in by half the stroke keeps the ring
        // inside the view: width 200 and roundWidth 10 give centre 100 and radius 95, so the
        // stroke spans 90 to 100 from the centre.
        int radius=(int) (centre-roundWidth/2);//圆环的半径
        roundPaint.setColor(cricleColor);
        roundPaint.setStyle(Paint.Style.STROKE);
        roundPaint.setStrokeWidth(roundWidth);
        roundPaint.setAntiAlias(true);
        //消除锯齿
        canvas.drawCircle(centre, centre, radius, roundPaint);
        Log.e("log",""+centre);
        //画出圆环
        /**
         * 画进度百分比
         */
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD); //设置字体
        // The cast truncates, so 37 of 120 is 30.8 and shows as 30%. With max 0 and progress 0,
        // 0f/0f is NaN and the cast gives 0.
        int percent=(int) (((float)progress/(float)max)*100);  //中间的进度百分比，先转换成float在进行除法运算，不然都为0
        float textWidth=textPaint.measureText(percent+"%");   //测量字体宽度，我们需要根据字体的宽度设置在圆环中间
        if(showText&&percent!=0&&style==0)
        {
            // A baseline half a text size below the centre roughly centres the digits vertically.
            canvas.drawText(percent+"%", centre-textWidth/2, centre+textSize/2, textPaint); //画出进度百分比
        }
        /**
         * 画圆弧 ，画圆环的进度
         */
        //设置进度是实心还是空心
        roundPaint.setStrokeWidth(roundWidth); //设置圆环的宽度
        roundPaint.setColor(cricleProgressColor);  //设置进度的颜色
        RectF oval=new RectF(centre-radius,centre-radius,centre+radius,centre+radius);  //用于定义的圆弧的形状和大小的界限

        switch(style)
        {
            case 0:{
                roundPaint.setStyle(Paint.Style.STROKE);
                // The sweep is in integer degrees from the 3 o'clock position, so 25 of 100 gives
                // 90. The max check avoids an integer division by zero.
                if(max!=0)
                    canvas.drawArc(oval, 0, 360*progress/max, false, roundPaint);  //根据进度画圆弧
                break;
            }
            case 1:{
                // useCenter true below closes the arc to the centre as a pie slice. Nothing is
                // drawn while progress or max is zero.
                roundPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                if(progress!=0&&max!=0)
                    canvas.drawArc(oval, 0, 360*progress/max, true, roundPaint);  //根据进度画圆弧
                break;
            }
        }

    }


}
