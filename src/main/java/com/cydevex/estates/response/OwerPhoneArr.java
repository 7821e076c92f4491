/*
 * Wraps a single list of AllPhoneTelBean entries; the field has no access modifier, so code in the
 * same package can read it without the getter.
 */
package com.cydevex.estates.response;

import java.io.Serializable;
import java.util.List;

public class OwerPhoneArr implements Serializable {

    List<AllPhoneTelBean> owner_phone;

    public List<AllPhoneTelBean> getOwner_phone() {
        return owner_phone;
    }

    public void setOwner_phone(List<AllPhoneTelBean> owner_phone) {
        this.owner_phone = owner_phone;
    }
}
