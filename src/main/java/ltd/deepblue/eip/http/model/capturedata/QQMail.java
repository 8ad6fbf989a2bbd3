/*
 * Maps a mail-list JSON payload onto nested classes for Gson, with each field named by
 * @SerializedName so that Java names and JSON keys can differ. The root holds an update block, two
 * index lists and a list of mail entries. Each mail entry nests index, info and state blocks, and
 * the info block nests sender and recipient records. Keys missing from the JSON leave object
 * fields null and int fields 0.
 */
package ltd.deepblue.eip.http.model.capturedata;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QQMail {

    /**
     * Each serialized name here matches its field name, so renaming a Java field leaves the JSON
     * key unchanged.
     */
    @SerializedName("update")
    public UpdateBean update;
    @SerializedName("idx")
    public List<IdxBean> idx;
    @SerializedName("idxSt")
    public List<IdxStBean> idxSt;
    @SerializedName("mls")
    public List<MlsBean> mls;


    public static class UpdateBean {

        @SerializedName("svr")
        public int svr;
    }

    public static class IdxBean {

        @SerializedName("idx")
        public String idx;
        /**
         * Parsed as int, so a JSON number beyond the int range makes Gson fail the whole parse.
         */
        @SerializedName("maxUTC")
        public int maxUTC;
        @SerializedName("maxId")
        public String maxId;
        @SerializedName("start")
        public int start;
        @SerializedName("itms")
        public List<String> itms;
    }

    public static class IdxStBean {

        @SerializedName("cnt")
        public int cnt;
        @SerializedName("idx")
        public String idx;
        @SerializedName("load")
        public int load;
        @SerializedName("overdue")
        public int overdue;
        @SerializedName("urCnt")
        public int urCnt;
    }

    public static class MlsBean {

        @SerializedName("idx")
        public IdxBeanX idx;
        @SerializedName("inf")
        public InfBean inf;
        @SerializedName("st")
        public StBean st;


        /**
         * Kept distinct from IdxBean: the idx key holds this object inside each mail entry, while
         * at the root it holds a list of IdxBean.
         */
        public static class IdxBeanX {

            @SerializedName("stamp")
            public String stamp;
        }

        public static class InfBean {

            @SerializedName("UTC")
            public int UTC;
            @SerializedName("xqqstyle")
            public String xqqstyle;
            @SerializedName("abs")
            public String abs;
            @SerializedName("date")
            public int date;
            @SerializedName("fid")
            public String fid;
            @SerializedName("from")
            public FromBean from;
            @SerializedName("id")
            public String id;
            @SerializedName("subj")
            public String subj;
            @SerializedName("toLst")
            public List<ToLstBean> toLst;


            public static class FromBean {

                @SerializedName("addr")
                public String addr;
                @SerializedName("name")
                public String name;
                @SerializedName("uin")
                public String uin;
            }

            /**
             * Same shape as FromBean but a separate class, with one instance for each entry in
             * toLst.
             */
            public static class ToLstBean {
                @SerializedName("addr")
                public String addr;
                @SerializedName("name")
                public String name;
                @SerializedName("uin")
                public String uin;
            }
        }

        public static class StBean {

            @SerializedName("att")
            public int att;
            @SerializedName("book")
            public String book;
            @SerializedName("ur")
            public int ur;
        }
    }
}
