/*
 * Carries the book-info answer across Android's Parcel boundary as a tree. NewBookInfoData wraps
 * one DataBean, which holds a ChapterBean with two TitleBean ends and a list of Reward rows. Each
 * class writes its fields in writeToParcel and reads them back in a protected Parcel constructor
 * reached through its CREATOR. The read order in every constructor must match the write order
 * field for field. Nested objects are written with the flags passed down, so one createFromParcel
 * call on the outer class rebuilds the whole tree.
 */
package com.sc.karcher.banana_android.entitty;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Answer of api/Book/getBookInfo. Parcelable, so the whole book travels in an Intent.
 */
public class NewBookInfoData implements Parcelable {
    /**
     * The only state, null until setData or the Parcel constructor fills it; writeParcelable
     * records a null marker for it and readParcelable hands null back, so a null survives the
     * trip.
     */
    private DataBean data;

    public NewBookInfoData() {
    }

    /**
     * Rebuilds from a Parcel written by writeToParcel; the DataBean class loader is passed so
     * readParcelable can resolve the nested type and its CREATOR when the parcel is read.
     */
    protected NewBookInfoData(Parcel in) {
        data = in.readParcelable(DataBean.class.getClassLoader());
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only the nested DataBean, which in turn writes its strings, ints, chapter and
        // rewards, so the outer class needs no knowledge of the inner layout.
        dest.writeParcelable(data, flags);
    }

    @Override
    public int describeContents() {
        // 0 because no field in the tree holds a file descriptor.
        return 0;
    }

    /**
     * Android finds this public static field by the name CREATOR to rebuild the object; renaming
     * it or making it non-public breaks unparceling of this class and of anything holding it.
     */
    public static final Creator<NewBookInfoData> CREATOR = new Creator<NewBookInfoData>() {
        @Override
        public NewBookInfoData createFromParcel(Parcel in) {
            return new NewBookInfoData(in);
        }

        @Override
        public NewBookInfoData[] newArray(int size) {
            // Used when the platform needs a typed array of this class; the slots start null.
            return new NewBookInfoData[size];
        }
    };

    /**
     * is_collect: 1 on the shelf, 2 not. over_type: 1 serialising, 2 finished.
     */
    public static class DataBean implements Parcelable {
        private String id;
        private String name;
        private String cover;
        private String summary;
        private String author;
        private int is_collect;
        private int over_type;
        private ChapterBean chapter;
        /**
         * Ranking rows. The list may be null; writeTypedList and createTypedArrayList carry a null
         * list through as null, not as an empty list.
         */
        private List<Reward> reward;

        public DataBean() {
        }

        /**
         * Reads in the exact order writeToParcel writes: five strings, two ints, the chapter, then
         * the reward list. Moving a line in either method without the other shifts every later
         * field. For example, swapping the two readInt calls would put the over_type value into
         * is_collect and the reverse, with no error raised.
         */
        protected DataBean(Parcel in) {
            id = in.readString();
            name = in.readString();
            cover = in.readString();
            summary = in.readString();
            author = in.readString();
            is_collect = in.readInt();
            over_type = in.readInt();
            // Chapter may be null; the ChapterBean class loader lets readParcelable find
            // ChapterBean.CREATOR.
            chapter = in.readParcelable(ChapterBean.class.getClassLoader());
            reward = in.createTypedArrayList(Reward.CREATOR);
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public int getIs_collect() {
            return is_collect;
        }

        public void setIs_collect(int is_collect) {
            this.is_collect = is_collect;
        }

        public int getOver_type() {
            return over_type;
        }

        public void setOver_type(int over_type) {
            this.over_type = over_type;
        }

        public ChapterBean getChapter() {
            return chapter;
        }

        public void setChapter(ChapterBean chapter) {
            this.chapter = chapter;
        }

        public List<Reward> getReward() {
            return reward;
        }

        public void setReward(List<Reward> reward) {
            this.reward = reward;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(name);
            dest.writeString(cover);
            dest.writeString(summary);
            dest.writeString(author);
            dest.writeInt(is_collect);
            dest.writeInt(over_type);
            dest.writeParcelable(chapter, flags);
            // writeTypedList writes each Reward through its own writeToParcel without a class
            // name, which is why the constructor reads the list back with Reward.CREATOR rather
            // than with readParcelable.
            dest.writeTypedList(reward);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Used by Android directly and by the readParcelable call in the outer constructor.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }

    /**
     * num is the chapter count as a string; first and end are the first and the latest chapter.
     */
    public static class ChapterBean implements Parcelable {
        private String num;
        private TitleBean first;
        private TitleBean end;

        public ChapterBean() {
        }

        /**
         * Reads num, then first, then end, the same order writeToParcel uses. first and end are
         * written separately, so either may be null without affecting the other.
         */
        protected ChapterBean(Parcel in) {
            num = in.readString();
            first = in.readParcelable(TitleBean.class.getClassLoader());
            end = in.readParcelable(TitleBean.class.getClassLoader());
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public TitleBean getFirst() {
            return first;
        }

        public void setFirst(TitleBean first) {
            this.first = first;
        }

        public TitleBean getEnd() {
            return end;
        }

        public void setEnd(TitleBean end) {
            this.end = end;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(num);
            dest.writeParcelable(first, flags);
            dest.writeParcelable(end, flags);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ChapterBean> CREATOR = new Creator<ChapterBean>() {
            @Override
            public ChapterBean createFromParcel(Parcel in) {
                return new ChapterBean(in);
            }

            @Override
            public ChapterBean[] newArray(int size) {
                return new ChapterBean[size];
            }
        };
    }

    /**
     * Wraps one chapter name so both ends of ChapterBean share a parcelable type; the single
     * string is its whole parcel form.
     */
    public static class TitleBean implements Parcelable {
        private String name;

        public TitleBean() {
        }

        protected TitleBean(Parcel in) {
            name = in.readString();
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<TitleBean> CREATOR = new Creator<TitleBean>() {
            @Override
            public TitleBean createFromParcel(Parcel in) {
                return new TitleBean(in);
            }

            @Override
            public TitleBean[] newArray(int size) {
                return new TitleBean[size];
            }
        };
    }

    /**
     * One reader in the reward ranking.
     */
    public static class Reward implements Parcelable {
        private String headimgurl;
        private String nickname;
        /**
         * The amount is held as a String, so any sum or sort over ranking rows needs a parse
         * first.
         */
        private String money;

        public Reward() {
        }

        /**
         * Order headimgurl, nickname, money must match writeToParcel; these rows are rebuilt from
         * inside DataBean's typed list, never on their own.
         */
        protected Reward(Parcel in) {
            headimgurl = in.readString();
            nickname = in.readString();
            money = in.readString();
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public void setHeadimgurl(String headimgurl) {
            this.headimgurl = headimgurl;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(headimgurl);
            dest.writeString(nickname);
            dest.writeString(money);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Reward> CREATOR = new Creator<Reward>() {
            @Override
            public Reward createFromParcel(Parcel in) {
                return new Reward(in);
            }

            @Override
            public Reward[] newArray(int size) {
                return new Reward[size];
            }
        };
    }
}
