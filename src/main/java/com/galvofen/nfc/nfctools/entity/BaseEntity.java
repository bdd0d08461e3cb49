/*
 * Gives entities fastjson conversion: getJsonString writes the object out, while jsonToEntity
 * returns a new object of the same runtime class and leaves this one unchanged. Marking
 * getJsonString serialize=false keeps it out of its own output.
 */
package com.galvofen.nfc.nfctools.entity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;

public class BaseEntity {
    @JSONField(serialize = false)
    public String getJsonString(){
        return JSON.toJSONString(this);
    }

    @JSONField(serialize = false)
    public BaseEntity jsonToEntity(String json){
        return JSON.parseObject(json,this.getClass());
    }


}
