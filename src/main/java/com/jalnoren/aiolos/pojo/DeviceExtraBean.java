package com.jalnoren.aiolos.pojo;

/** Extra device data sent with analytics. */
public class DeviceExtraBean {
    /** A mobile cell: country and network code, area code and cell id (-1 when unknown). */
    public static class Cell {
        public String mcc = "";
        public String mnc = "";
        public int lac = -1;
        public int cid = -1;

        public Cell() {
        }

        public Cell(String mcc, String mnc, int lac, int cid) {
            this.mcc = mcc;
            this.mnc = mnc;
            this.lac = lac;
            this.cid = cid;
        }
    }
}
