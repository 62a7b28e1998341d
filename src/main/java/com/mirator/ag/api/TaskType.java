/*
 * Holds the integer codes that identify each kind of task or operation as plain static constants,
 * with no lookup or validation, so callers compare values directly.
 */
package com.mirator.ag.api;

/**
 * Codes 1 to 15 are task types and 100 to 104 form a separate group of operations; nothing here is
 * assigned 16 to 99, and codes 7 and 8 share one description and differ only by name.
 */
public class TaskType {
	/** 分配到本养殖场的任务 1 */
	public static final int ASSIGN_TASK_INFARM = 1;
	/** 分配到所在角色 2 */
	public static final int ASSIGN_TASK_OUTFARM = 2;
	/** 销售出栏任务 3 */
	public static final int SELL_CATTLE_TASK = 3;
	/** 流转申请任务4 */
	public static final int DISPATCH_CATTLE_TASK = 4;
	/** 采购入栏任务5 */
	public static final int BUY_CATTLE_TASK = 5;
	/** 采购上架任务6 */
	public static final int BUY_PUTAWAY_CATTLE_TASK = 6;
	/** 流转接收上架任务7 */
	public static final int DISPATCH_OUTFARM_PUTAWAY_CATTLE_TASK = 7;
	/** 流转接收上架任务8 */
	public static final int DISPATCH_INFARM_PUTAWAY_CATTLE_TASK = 8;
	/** 死亡申请任务9 */
	public static final int DEAHT_APPLY_CATTLE_TASK = 9;
	/** 出场申请任务10 */
	public static final int OUT_APPLY_CATTLE_TASK = 10;
	/** 根据RFID重置牛信息任务11 */
	public static final int RESET_CATTLE_CODE = 11;
	/** 查看牛信息任务12 */
	public static final int LOOK_CATTLE_INFO = 12;
	/** RFID生产的任务类型13 */
	public static final int RFID_PRODUCTION = 13;
	/** 盘点任务14 */
	public static final int INVENTORY_CATTLE_TASK = 14;
	/** 检疫任务15 */
	public static final int QUARANTINE_CATTLE_TASK = 15;
	/** 免疫接种100 */
	public static final int ANTIEPIDEMIC_CATTLE = 100;
	/** 防疫过程101 */
	public static final int HEALTH_CATTLE = 101;
	/** 见牛扫码 102 */
	public static final int SCAN_LOOK_CATTLE = 102;
	/** 加工厂称重103 */
	public static final int PROCESSING_PLANT_WEIGH = 103;
	/** 单独录入种公牛104 */
	public static final int SINGLE_COW = 104;


}
