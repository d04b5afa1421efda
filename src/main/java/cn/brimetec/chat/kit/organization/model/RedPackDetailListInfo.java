/*
 * Holds one page of claim records. The fields are private and mostly have getters only, so they
 * are filled by reflection, as HttpClient's Gson parsing does; afterwards only a record's name and
 * portrait can be replaced.
 */
package cn.brimetec.chat.kit.organization.model;

import java.math.BigDecimal;
import java.util.List;

/**
 * A page of a red packet's claim records, as the app server answers it.
 */
public class RedPackDetailListInfo {
    private List<RecordsDTO> records;

    public List<RecordsDTO> getRecords() {
        return records;
    }

    public static class RecordsDTO {
        private String userId;
        private String name;
        private String portrait;
        /**
         * BigDecimal keeps the amount's decimal digits exact.
         */
        private BigDecimal amount;
        /**
         * An Integer, so it stays null when the response omits it.
         */
        private Integer isBestLuck;
        private long updateTime;

        public String getUserId() {
            return userId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPortrait() {
            return portrait;
        }

        public void setPortrait(String portrait) {
            this.portrait = portrait;
        }

        public BigDecimal getAmount() {
            return amount;
        }

        public Integer getIsBestLuck() {
            return isBestLuck;
        }

        public long getUpdateTime() {
            return updateTime;
        }
    }
}
