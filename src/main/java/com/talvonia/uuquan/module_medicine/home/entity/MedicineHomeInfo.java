/*
 * Holds the home page as a list of blocks. Each block has a title, a name, two int flags and a
 * list of items; each item carries text fields, an image, a list of service strings and a
 * GoInterfaceBean. Every block uses the same item type, so fields that a given block does not fill
 * may stay null.
 */
package com.talvonia.uuquan.module_medicine.home.entity;

import com.talvonia.uuquan.base.BaseBean;
import com.talvonia.uuquan.module.GoInterfaceBean;
import java.util.List;

/**
 * The medical-beauty home (api/index/index): its blocks, each routed by title.
 */
public class MedicineHomeInfo extends BaseBean {
    private List<BlockListBean> block_list;

    public List<BlockListBean> getBlock_list() {
        return block_list;
    }

    public void setBlock_list(List<BlockListBean> block_list) {
        this.block_list = block_list;
    }

    public static class BlockListBean {
        /**
         * Routing goes by title, not name, so the two are not interchangeable even when they hold
         * the same text.
         */
        private String title;
        private String name;
        /**
         * Int flags rather than booleans; an unset flag reads 0, which a caller cannot tell apart
         * from an explicit 0.
         */
        private int is_name_show;
        private int has_more;
        /**
         * Items of this block; callers that iterate over it should check for both null and empty.
         */
        private List<BlockBean> block;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getIs_name_show() {
            return is_name_show;
        }

        public void setIs_name_show(int is_name_show) {
            this.is_name_show = is_name_show;
        }

        public int getHas_more() {
            return has_more;
        }

        public void setHas_more(int has_more) {
            this.has_more = has_more;
        }

        public List<BlockBean> getBlock() {
            return block;
        }

        public void setBlock(List<BlockBean> block) {
            this.block = block;
        }

        /**
         * One item of a block; the same type serves every block, so a field a block does not use
         * simply stays null.
         */
        public static class BlockBean {
            private String id;
            private String name;
            private String brief;
            private String thumb_image;
            private String position;
            private String hospital_name;
            /**
             * Plain Strings with no ids, so two equal service texts cannot be told apart.
             */
            private List<String> services;
            /**
             * Only held here; this bean does nothing with the GoInterfaceBean itself.
             */
            private GoInterfaceBean go_interface;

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

            public String getBrief() {
                return brief;
            }

            public void setBrief(String brief) {
                this.brief = brief;
            }

            public String getThumb_image() {
                return thumb_image;
            }

            public void setThumb_image(String thumb_image) {
                this.thumb_image = thumb_image;
            }

            public String getPosition() {
                return position;
            }

            public void setPosition(String position) {
                this.position = position;
            }

            public String getHospital_name() {
                return hospital_name;
            }

            public void setHospital_name(String hospital_name) {
                this.hospital_name = hospital_name;
            }

            public List<String> getServices() {
                return services;
            }

            public void setServices(List<String> services) {
                this.services = services;
            }

            public GoInterfaceBean getGo_interface() {
                return go_interface;
            }

            public void setGo_interface(GoInterfaceBean go_interface) {
                this.go_interface = go_interface;
            }

        }
    }
}
