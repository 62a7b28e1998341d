package com.mirator.ag.app.bean;

import java.util.List;

/**
 * One car load of a dispatch task.
 */
public class LoadCarBean {
    public String taskid;
    public String withcar;
    public String carcode;
    public String drivername;
    public String contactway;
    public String num;
    public String farmid;
    public List<String> rfidList;
}
