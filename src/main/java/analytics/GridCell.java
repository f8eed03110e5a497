/*
 * Grid position with a label and a selection flag; equality compares row, column and the flag.
 */
package analytics;

public class GridCell {
    public int row;    // 行
    public int column; // 列
    public String label;
    public boolean selected=false;


    public GridCell( ){

    }
    @Override
    public boolean equals(Object object) {
        GridCell c=(GridCell)object;
        return(this.selected==c.selected&&this.row==c.row&&this.column==c.column);
    }
    //重写equals方法，要重写hashcode方法，保证equals()的对象其hashcode一致
    @Override
    public int hashCode(){
        // Equal cells share row and column, so they get equal hashes; (2,3) gives 23.
        return row*10+column;

    }
}
