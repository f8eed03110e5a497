/*
 * Holds one store item's data as a serializable bean: identifiers, prices, media links, integer
 * flags, and nested objects for couple pairing, family, balance, emoticons and per-duration
 * prices. Most accessors only read or write a single field, and some setters return this so calls
 * can be chained, while others return void and end a chain. A few methods turn integer flags into
 * booleans by comparing against 1 or 0, and currency checks are passed to CurrencyTypes. Inner
 * classes that are not static carry a hidden reference to their MallProp, so they are serialized
 * along with it.
 */
package com.fensalin.singlite.function.props.model;

import java.io.Serializable;
import java.util.List;

import app.util.CurrencyTypes;

/**
 * Serialization reaches every field here except the static ones, because none is transient, so the
 * nested objects and referenced MallProp items are written too; nested types that are not static
 * pull in their enclosing instance as well.
 */
public class MallProp implements Serializable {

    /**
     * item_id, id and store_item_id are three independent numbers with separate accessors; nothing
     * in this class keeps them in step.
     */
    private int item_id;
    private int item_type;
    private String name;
    /**
     * price and origin_price are plain ints with no check between them, so a price above
     * origin_price is stored as given.
     */
    private int price;
    /**
     * Stored as given and never applied to price anywhere in this class; any discount maths
     * happens in callers.
     */
    private double vip_discount;
    private String description;
    private String resource_url;
    private String background_img;
    private String advertising_img;
    private String animation_url;
    private String emoticon_bag_pic_url;
    private String preview_img;
    private int is_nobility_item;
    private String expired_day;
    /**
     * Read only through CurrencyTypes in isDiamond and isCoin; this class never compares the
     * string itself.
     */
    private String currency;
    private String item_type_name;
    private List<Emoticon> emoticon_list;
    private int id;
    /**
     * These integer flags are stored raw; of them only is_cp, is_vip_day and status are read as
     * booleans here, each by an exact comparison.
     */
    private int is_new;
    private int origin_price;
    private int duration;
    private int is_using;
    private int is_vip_day;
    private int is_cp;
    private String cover;
    private int has_owned;
    private String remaining_time;
    /**
     * Drives canBuy and canNotBuy: 1 means buyable, 0 means not, and any other value, such as 2,
     * makes both methods return false.
     */
    private int status;
    private int store_item_id;
    /**
     * Read by isCp, which tests this field rather than is_cp.
     */
    private int gm_type;
    private Balance balance;
    private String font_color;
    private CpBase cp_base;
    private CpList cp_item_list;
    private CpList item_list;
    private FamilyInfo family_info;
    private List<Price> price_list;
    /**
     * Public and also wrapped by getter and setter, so it can change without going through
     * setCar_level.
     */
    public int car_level;
    /**
     * These fields hold whole MallProp objects, so an item can embed two others; Java
     * serialization writes shared or cyclic references once and restores them as the same object.
     */
    private MallProp a_item;
    private MallProp b_item;
    private int item_a_id;
    private int item_b_id;

    /**
     * Public with no accessor and not transient, so the flag is serialized with the item; it
     * starts false.
     */
    public boolean chatBubbleDownloaded;
    
    /**
     * True only when is_cp is exactly 1; a value of 2 or -1 gives false.
     */
    public boolean hasCp() {
        return is_cp == 1;
    }

    /**
     * Tests gm_type, not is_cp, so hasCp and isCp can disagree on the same item.
     */
    public boolean isCp() {
        return gm_type == 1;
    }

    /**
     * Not static, so it is created as prop.new FamilyInfo() and keeps a reference to that
     * MallProp.
     */
    public class FamilyInfo implements Serializable {
            private int fid;
            private String fname;

            public int getFid() {
                return fid;
            }

            public void setFid(int fid) {
                this.fid = fid;
            }

            public String getFname() {
                return fname;
            }

            public void setFname(String fname) {
                this.fname = fname;
            }
    }

    public MallProp getA_item() {
        return a_item;
    }

    public void setA_item(MallProp a_item) {
        this.a_item = a_item;
    }

    public MallProp getB_item() {
        return b_item;
    }

    public void setB_item(MallProp b_item) {
        this.b_item = b_item;
    }

    public int getItem_a_id() {
        return item_a_id;
    }

    public void setItem_a_id(int item_a_id) {
        this.item_a_id = item_a_id;
    }

    public int getItem_b_id() {
        return item_b_id;
    }

    public void setItem_b_id(int item_b_id) {
        this.item_b_id = item_b_id;
    }

    public int getCar_level() {
        return car_level;
    }

    public void setCar_level(int car_level) {
        this.car_level = car_level;
    }

    public FamilyInfo getFamily_info() {
        return family_info;
    }

    public void setFamily_info(FamilyInfo family_info) {
        this.family_info = family_info;
    }

    public String getFont_color() {
        return font_color;
    }

    public Balance getBalance() {
        return balance;
    }

    /**
     * Returns this so calls can chain, e.g. new MallProp().setName(n).setPrice(p); setters that
     * return void, such as setCurrency, end such a chain.
     */
    public MallProp setBalance(Balance balance) {
        this.balance = balance;
        return this;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getItem_type_name(){
        return item_type_name;
    }

    public void setItem_type_name(String item_type_name) {
        this.item_type_name = item_type_name;
    }

    public String getEmoticon_bag_pic_url() {
        return emoticon_bag_pic_url;
    }

    public int getItem_type() {
        return item_type;
    }

    public MallProp setItem_type(int item_type) {
        this.item_type = item_type;
        return this;
    }

    public int getDuration() {
        return duration;
    }

    public MallProp setDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public int getIs_using() {
        return is_using;
    }

    public int getIs_vip_day() {
        return is_vip_day;
    }

    public void setIs_vip_day(int is_vip_day) {
        this.is_vip_day = is_vip_day;
    }

    /**
     * True only for is_vip_day equal to 1; 0 or any other number gives false.
     */
    public boolean shouldEnjoyByVip() {
        return is_vip_day == 1;
    }

    /**
     * Exact match on 1; see the status field for values where neither canBuy nor canNotBuy holds.
     */
    public boolean canBuy() {
        return status == 1;
    }

    /**
     * Exact match on 0, so it is not always the negation of canBuy.
     */
    public boolean canNotBuy() {
        return status == 0;
    }

    public MallProp setIs_using(int is_using) {
        this.is_using = is_using;
        return this;
    }

    public String getRemaining_time() {
        return remaining_time;
    }

    public MallProp setRemaining_time(String remaining_time) {
        this.remaining_time = remaining_time;
        return this;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStore_item_id() {
        return store_item_id;
    }

    public MallProp setStore_item_id(int store_item_id) {
        this.store_item_id = store_item_id;
        return this;
    }

    public String getDescription() {
        return description;
    }

    public MallProp setDescription(String description) {
        this.description = description;
        return this;
    }

    public String getResource_url() {
        return resource_url;
    }

    public MallProp setResource_url(String resource_url) {
        this.resource_url = resource_url;
        return this;
    }

    public String getAdvertising_img() {
        return advertising_img;
    }

    public void setAdvertising_img(String advertising_img) {
        this.advertising_img = advertising_img;
    }

    public String getAnimation_url() {
        return animation_url;
    }

    public void setAnimation_url(String animation_url) {
        this.animation_url = animation_url;
    }

    public void setEmoticon_bag_pic_url(String emoticon_bag_pic_url) {
        this.emoticon_bag_pic_url = emoticon_bag_pic_url;
    }

    public int getItem_id() {
        return item_id;
    }

    public MallProp setItem_id(int item_id) {
        this.item_id = item_id;
        return this;
    }

    public String getName() {
        return name;
    }

    public MallProp setName(String name) {
        this.name = name;
        return this;
    }

    public int getPrice() {
        return price;
    }

    public MallProp setPrice(int price) {
        this.price = price;
        return this;
    }

    public String getCover() {
        return cover;
    }

    public MallProp setCover(String cover) {
        this.cover = cover;
        return this;
    }

    public int getOrigin_price() {
        return origin_price;
    }

    public void setOrigin_price(int origin_price) {
        this.origin_price = origin_price;
    }

    public int getHas_owned() {
        return has_owned;
    }

    public MallProp setHas_owned(int has_owned) {
        this.has_owned = has_owned;
        return this;
    }
    public String getExpired_day() {
        return expired_day;
    }

    public void setExpired_day(String expired_day) {
        this.expired_day = expired_day;
    }
    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this item.
     */
    public List<Emoticon> getEmoticon_list() {
        return emoticon_list;
    }

    /**
     * Keeps the list reference passed in rather than a copy; null is stored unchanged.
     */
    public MallProp setEmoticon_list(List<Emoticon> emoticon_list) {
        this.emoticon_list = emoticon_list;
        return this;
    }

    public CpList getItem_list() {
        return item_list;
    }

    public void setItem_list(CpList item_list) {
        this.item_list = item_list;
    }

    public String getBackground_img() {
        return background_img;
    }

    public MallProp setBackground_img(String background_img) {
        this.background_img = background_img;
        return this;
    }

    public MallProp setIs_new(int is_new) {
        this.is_new = is_new;
        return this;
    }

    public int getIs_cp() {
        return is_cp;
    }

    public void setIs_cp(int is_cp) {
        this.is_cp = is_cp;
    }

    public String getPreview_img() {
        return preview_img;
    }

    public MallProp setPreview_img(String preview_img) {
        this.preview_img = preview_img;
        return this;
    }

    public int getIs_new() {
        return is_new;
    }

    public CpBase getCp_base() {
        return cp_base;
    }

    public void setCp_base(CpBase cp_base) {
        this.cp_base = cp_base;
    }

    public CpList getCp_item_list() {
        return cp_item_list;
    }

    /**
     * The result depends wholly on how CurrencyTypes classifies the currency string, including
     * null.
     */
    public boolean isDiamond() {
        return CurrencyTypes.isDiamond(currency);
    }

    /**
     * Like isDiamond, this delegates to CurrencyTypes; an item may match neither check.
     */
    public boolean isCoin() {
        return CurrencyTypes.isCoin(currency);
    }

    public void setCp_item_list(CpList cp_item_list) {
        this.cp_item_list = cp_item_list;
    }

    public int getIs_nobility_item() {
        return is_nobility_item;
    }

    public void setIs_nobility_item(int is_nobility_item) {
        this.is_nobility_item = is_nobility_item;
    }

    public MallProp setFont_color(String font_color) {
        this.font_color = font_color;
        return this;
    }

    public double getVip_discount() {
        return vip_discount;
    }

    public void setVip_discount(double vip_discount) {
        this.vip_discount = vip_discount;
    }

    public int getGm_type() {
        return gm_type;
    }

    public void setGm_type(int gm_type) {
        this.gm_type = gm_type;
    }

    public List<Price> getPrice_list() {
        return price_list;
    }

    /**
     * Stores the reference passed in, so later edits to that list are seen through getPrice_list.
     */
    public MallProp setPrice_list(List<Price> list) {
        this.price_list = list;
        return this;
    }

    /**
     * Static, so an Emoticon can be built without a MallProp and holds no outer reference; its
     * setters chain.
     */
    public static class Emoticon implements Serializable {
        private String pic_url;
        private String name;

        public String getPic_url() {
            return pic_url;
        }

        public Emoticon setPic_url(String pic_url) {
            this.pic_url = pic_url;
            return this;
        }

        public String getName() {
            return name;
        }

        public Emoticon setName(String name) {
            this.name = name;
            return this;
        }
    }

    /**
     * Inner and not static, so an instance needs a MallProp; it is used both for cp_item_list and
     * item_list, with four independent CpItem slots that may each be null.
     */
    public class CpList implements Serializable {
        private CpItem user;
        private CpItem couple;
        private CpItem a_item;
        private CpItem b_item;

        public CpItem getUser() {
            return user;
        }

        public void setUser(CpItem user) {
            this.user = user;
        }

        public CpItem getCouple() {
            return couple;
        }

        public void setCouple(CpItem couple) {
            this.couple = couple;
        }

        public CpItem getA_item() {
            return a_item;
        }

        public void setA_item(CpItem a_item) {
            this.a_item = a_item;
        }

        public CpItem getB_item() {
            return b_item;
        }

        public void setB_item(CpItem b_item) {
            this.b_item = b_item;
        }

        /**
         * Nested inside the inner CpList, so building one needs a CpList, which in turn needs a
         * MallProp, e.g. prop.new CpList().new CpItem().
         */
        public class CpItem implements Serializable {
            private int item_id;
            private String avatar;
            private String title;
            private String name;
            private String animation_url;
            /**
             * Integer flag stored as given; unlike MallProp, this class has no boolean helper for
             * it.
             */
            private int is_using;
            private String resource_url;
            private String preview_img;

            public int getItem_id() {
                return item_id;
            }

            public void setItem_id(int item_id) {
                this.item_id = item_id;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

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

            public String getAnimation_url() {
                return animation_url;
            }

            public void setAnimation_url(String animation_url) {
                this.animation_url = animation_url;
            }

            public int getIs_using() {
                return is_using;
            }

            public void setIs_using(int is_using) {
                this.is_using = is_using;
            }

            public String getResource_url() {
                return resource_url;
            }

            public void setResource_url(String resource_url) {
                this.resource_url = resource_url;
            }

            public String getPreview_img() {
                return preview_img;
            }

            public void setPreview_img(String preview_img) {
                this.preview_img = preview_img;
            }
        }
    }

    /**
     * Inner and not static, tied to an enclosing MallProp; it only stores the partner's id,
     * nickname and two avatar strings.
     */
    public class CpBase implements Serializable {
        private int cp_uid;
        private String cp_nick;
        private String left_avatar;
        private String right_avatar;

        public int getCp_uid() {
            return cp_uid;
        }

        public void setCp_uid(int cp_uid) {
            this.cp_uid = cp_uid;
        }

        public String getCp_nick() {
            return cp_nick;
        }

        public void setCp_nick(String cp_nick) {
            this.cp_nick = cp_nick;
        }

        public String getLeft_avatar() {
            return left_avatar;
        }

        public void setLeft_avatar(String left_avatar) {
            this.left_avatar = left_avatar;
        }

        public String getRight_avatar() {
            return right_avatar;
        }

        public void setRight_avatar(String right_avatar) {
            this.right_avatar = right_avatar;
        }
    }

    /**
     * Inner and not static; its setters return the Balance so coin and bean can be set in one
     * chain.
     */
    public class Balance implements Serializable {
        private int coin;
        private int bean;

        public int getCoin() {
            return coin;
        }

        public Balance setCoin(int coin) {
            this.coin = coin;
            return this;
        }

        public int getBean() {
            return bean;
        }

        public Balance setBean(int bean) {
            this.bean = bean;
            return this;
        }
    }

    /**
     * Static, so price options exist on their own; MallProp keeps a list of them beside its own
     * single duration, price and origin_price fields.
     */
    public static class Price implements Serializable {
        private int duration;
        private int origin_price;
        private int price;
        /**
         * A primitive boolean, so it defaults to false when no value is set.
         */
        private boolean is_first_half_price;
        private BeanDeduction bean_deduction;

        public int getDuration() {
            return duration;
        }

        public Price setDuration(int duration) {
            this.duration = duration;
            return this;
        }

        public int getOrigin_price() {
            return origin_price;
        }

        public void setOrigin_price(int origin_price) {
            this.origin_price = origin_price;
        }

        public int getPrice() {
            return price;
        }

        public Price setPrice(int price) {
            this.price = price;
            return this;
        }

        /**
         * This accessor shares the field's name instead of using an isX or getX form, so
         * bean-style tools that look for that naming may not find the property.
         */
        public boolean is_first_half_price() {
            return is_first_half_price;
        }

        public void setIs_first_half_price(boolean is_first_half_price) {
            this.is_first_half_price = is_first_half_price;
        }

        public BeanDeduction getBean_deduction() {
            return bean_deduction;
        }

        /**
         * Returns this for chaining; setOrigin_price and setIs_first_half_price return void.
         */
        public Price setBean_deduction(BeanDeduction bean_deduction) {
            this.bean_deduction = bean_deduction;
            return this;
        }

        /**
         * Static nested class within Price; its three integers are stored as given, and no
         * deduction is computed in this class.
         */
        public static class BeanDeduction implements Serializable {
            private int bean_deduction_ratio;
            private int max_deduction;
            private int max_deduction_percentage;

            public int getBean_deduction_ratio() {
                return bean_deduction_ratio;
            }

            public BeanDeduction setBean_deduction_ratio(int bean_deduction_ratio) {
                this.bean_deduction_ratio = bean_deduction_ratio;
                return this;
            }

            public int getMax_deduction() {
                return max_deduction;
            }

            public BeanDeduction setMax_deduction(int max_deduction) {
                this.max_deduction = max_deduction;
                return this;
            }

            public int getMax_deduction_percentage() {
                return max_deduction_percentage;
            }

            /**
             * Returns void, unlike the other two setters here, so it must come last in a chain.
             */
            public void setMax_deduction_percentage(int max_deduction_percentage) {
                this.max_deduction_percentage = max_deduction_percentage;
            }
        }
    }
}
