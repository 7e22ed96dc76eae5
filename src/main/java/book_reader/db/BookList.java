package book_reader.db;

import com.google.gson.annotations.SerializedName;

import org.litepal.crud.LitePalSupport;

/**
 * The reading position of a book: its chapter (bookNumber), the character offset of the page
 * shown in that chapter's text (beginof) and that page's one-based number.
 */
public class BookList extends LitePalSupport {
    private int bookId;
    private int bookNumber;
    // TestActivity's JSON names the offset "begin".
    @SerializedName(value = "beginof", alternate = {"begin"})
    private long beginof;
    private int pageNumber;
    private String bookname;
    private String bookpath;
    private String charset;

    public int getBookId() {
        return bookId;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public int getBookNumber() {
        return bookNumber;
    }

    public void setBookNumber(int bookNumber) {
        this.bookNumber = bookNumber;
    }

    public long getBeginof() {
        return beginof;
    }

    public void setBeginof(long beginof) {
        this.beginof = beginof;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public String getBookname() {
        return bookname;
    }

    public void setBookname(String bookname) {
        this.bookname = bookname;
    }

    public String getBookpath() {
        return bookpath;
    }

    public void setBookpath(String bookpath) {
        this.bookpath = bookpath;
    }

    public String getCharset() {
        return charset;
    }

    public void setCharset(String charset) {
        this.charset = charset;
    }
}
