/*
 * Holds the compile-time constants for a few paging and sizing values and for the server endpoints
 * the app calls. Each endpoint string appends a relative path ending in .json to the single SERVER
 * base, so the host, port and app root are set in one place. Paths are grouped by their first
 * segment: user/, common/, cattle/, feeding/, disease/, routine/, breeding/, quarantine/,
 * dispatch/, task/ and register/. The class has only static finals and no methods, so there is no
 * shared mutable state and no call order to keep.
 */
package com.mirator.ag.model;

/**
 * Every member is a static final field set from a constant expression, so javac copies its value
 * into each class that reads it. After editing any value here, every class that uses it must be
 * recompiled, or it keeps running with the old value.
 */
public class Urls {
	/**
	 * Bare int literal with no comment and no use inside this class. Its meaning comes only from
	 * the code that reads it, so check those callers before changing it.
	 */
	public final static int TEXTSIZE = 7;
	/**
	 * PAGESIZE and PAGESIZE_10 are separate constants, so changing this value does not affect code
	 * that uses PAGESIZE_10.
	 */
	public final static int PAGESIZE = 20;
	/**
	 * The value 10 matches the suffix in the name. If the value changes, the name no longer
	 * describes it, so rename the constant along with it.
	 */
	public final static int PAGESIZE_10 = 10;
	/**
	 * Largest of the four int values. Like the others, it is inlined into callers at compile time.
	 */
	public final static int MARKSIZE = 50;

    /**
     * Base for every endpoint below. It ends with a slash and every path below starts without one,
     * so plain concatenation gives exactly one separator. For example, SERVER + "user/login.json"
     * yields the base followed directly by user/login.json. A leading slash on a path would give a
     * double slash, and dropping this trailing slash would join the segments with none. Since the
     * endpoint strings are built from this constant, they are also fixed at compile time.
     */
    public final static String SERVER = "http://203.0.113.10:8091/app/";

	/**
	 * The user/ segment holds this login path and, further down, the password update, user info
	 * and QR code lookup paths.
	 */
	public final static String LOGIN = SERVER + "user/login.json";// 登录
    /**
     * This register/ path belongs to the same group as the register init, save and RFID paths near
     * the end of the class.
     */
    public final static String GET_BREEDER_LIST = SERVER + "register/getBreederList.json";// 养殖户
    /**
     * The ByKey suffix matches GET_SOURCEFARM_LIST's register/getSourceFarmListByKey.json, so the
     * two are sibling lookups under register/.
     */
    public final static String GET_COWSHED_LIST = SERVER + "register/getCowshedListByKey.json";// 养殖户下面得牛棚下拉
	/**
	 * The SMS code, upload and version info paths all sit under common/, while the password change
	 * two lines down sits under user/.
	 */
	public final static String GET_SMS_CODE = SERVER + "common/getSmsCode.json";// 验证码
	/**
	 * The same relative path is shared by any code that uploads through this constant, so renaming
	 * it on the server means changing only this line here.
	 */
	public final static String UPLOAD = SERVER + "common/upload.json";// 上传
    public final static String GET_VERSION_INFO = SERVER + "common/getVersionInfo.json";//版本更新
	/**
	 * Resolves to user/updatePwd.json, next to login in the user/ group rather than in common/.
	 */
	public final static String UPDATE_PWD = SERVER + "user/updatePwd.json";//修改密码


	/**
	 * 获取个人信息
	 */
	public final static String API_USER_CURRENT = SERVER + "user/userInfo.json";
    /**
	 * 二维码
	 */
	public final static String USERQRCODE =SERVER + "user/getUserByQrcode.json";
    /**
     * 草料点
     */
    public final static String GET_NEARLY_CUSTFARM = SERVER+"common/getNearlyCustFarm.json";
    /**
     * 草料点
     */
    public final static String FARM_LIST = SERVER+"common/farmList.json";
    /**
     * 添加草料点
     */
    public final static String ADD_CUSTFARM = SERVER+"common/addCustFarm.json";
    /**
     * 更新草料点
     */
    public final static String UPDATE_CUSTFARM = SERVER+"common/updateCustFarm.json";
    /**
     * 根据牧场ID获取区域列表
     */
    public final static String REGIONLIST_FARMID = SERVER+"common/getRegionListByFarmId.json";
    /**
     * 买家列表
     */
    public final static String GET_BUYERLIST_INFO = SERVER + "common/buyerList.json";


    /**
	 * 数据字典
	 */
	public final static String GET_DATADICT = SERVER + "common/getDataDict.json";




    /**
     * 我的牛只大类
     */
    public final static String CATTLE_MYCATTLE = SERVER + "cattle/myCattles.json";
    /**
     * 新获取详情
     */
    public final static String GET_CATTLE_DETAILS = SERVER + "cattle/cattleDetails.json";
    /**
     * 获取选框 "拆群备案等"
     */
    public final static String CATTLE_BUSINESS_CODE = SERVER + "cattle/getCattleManageCode.json";
    /**
     * 拆群备案等入口
     */
    public final static String GET_ENTRANCE_CATTLE_STATUS = SERVER + "cattle/getEntranceCattleStatus.json";

    /**
     * 获取选框 "更换标识等"
     */
    public final static String CATTLE_BUSINESS_CODE_REPAIR = SERVER + "cattle/getCattleRfidManageCode.json";
    /***
     * 牛只调度记录
     */
    public final static String CATTLE_DISPATHCHS = SERVER + "cattle/cattleDispatchs.json";
    /**
     * 刷新“添加生产资料”标签界面数据：所有饲料/添加饲料记录/（可见）饲料集合
     */
    public final static String CATTLE_FODDERLIST = SERVER + "feeding/fodderList.json";
    /**
     * 保存“生产资料数据
     */
    public final static String CATTLE_SAVEFODDER = SERVER + "feeding/saveFeeding.json";
    /***
     * 分页查询牛只饲料记录
     */
    public final static String GET_CATTLE_FEEDINFO_BY_PAGE = SERVER + "feeding/getCattleFeedInfoByPage.json";
    /**
     * 获取外购类型
     */
    public final static String GET_WAIGOU = SERVER + "common/getWaigouType.json";
    /**
     * 查询无RFID牛只的管理码
     */
    public final static String GET_CATTLE_MANAGE_CODE_NORFID = SERVER + "cattle/getCattleManageCodeNoRfid.json";
    /***
     * 分页查询牛只检查信息
     */
    public final static String GET_CATTLE_INSPACTINFO_BY_PAGE = SERVER + "cattle/getCattleInspactInfoByPage.json";
    /***
     * 分页查询牛只疾病信息
     */
    public final static String GET_CATTLEDISEASEINFO_BY_PAGE = SERVER + "disease/getCattleDiseaseInfoByPage.json";
    /***
     * 分页查询牛只过敏情况
     */
    public final static String GET_CATTLEALLERGYINFO_BY_PAGE = SERVER + "routine/getCattleAllergyInfoByPage.json";
    /***
     * 分页查询牛只防疫情况
     */
    public final static String GET_CATTLEANTIEPIDEMICINFO_BY_PAGE = SERVER + "routine/getCattleAntiepidemicInfoByPage.json";
    /***
     * 分页查询牛只保健情况
     */
    public final static String GET_CATTLEHEALTHCAREINFO_BY_PAGE = SERVER + "routine/getCattleHealthCareInfoByPage.json";
    /**
     * 更换牛只RFID或管理码
     */
    public final static String CHANG_CATTLE_RFIDORMANAGECODE = SERVER + "cattle/changeCattleRfidOrManageCode.json";
    /**
     * 检查牛只圈舍
     */
    public final static String CHECK_CATTLE_DORM = SERVER + "cattle/checkCattleDorm.json";
    /**
     * 牛只健康检查填写表单
     */
    public final static String CATTLE_SAVEINSPAECT = SERVER + "cattle/saveInspaect.json";

    /**
     * 牛只所有信息详情1
     */
    public final static String CATTLE_DETAIL = SERVER + "cattle/cattleInfo.json";

    /**
     * Although it sits among the cattle constants, this resolves to task/cattleInfoInTask.json
     * under the task/ group. It is a different path from CATTLE_DETAIL's cattle/cattleInfo.json,
     * so the two cannot be used interchangeably.
     */
    public final static String CATTLE_DETAIL_NEW = SERVER + "task/cattleInfoInTask.json";
    /**
     * 牛只所有信息详情2
     */
    public final static String CATTLE_DETAIL_BY_ID = SERVER + "cattle/getCattleInfoById.json";
    /**
     * 更新牛只信息
     */
    public final static String UPDATE_CATTLE = SERVER + "cattle/updateCattle.json";
    /**
     * 保存入场信息表单
     */
    public final static String QUARANTINE_SAVEQUARANTINE = SERVER + "quarantine/saveQuarantine.json";
    /**
     * 保存病牛信息
     */
    public final static String SAVE_DISEASE = SERVER + "disease/saveDisease.json";
    /**
     * 型谱
     */
    public final static String GET_SPECLIST = SERVER + "disease/getSpecList.json";
    /**
     * 药品列表
     */
    public final static String DRUG_LIST = SERVER + "disease/drugList.json";
    /**
     * 疫苗列表
     */
    public final static String VACCINE_LIST = SERVER + "disease/vaccineList.json";
    /**
     * 病牛康复
     */
    public final static String CATTLE_RECOVERY = SERVER + "disease/recovery.json";

    /**
     * 输精选择可繁母牛列表
     */
    public final static String BREEDING_BREEDINGINFOLISTBYUSER = SERVER + "breeding/breedingInfoListByUser.json";

    /**
     * 根据初配日期获取预产期
     */
    public final static String GETEXPECTEDCHILDBIRTH = SERVER + "breeding/getExpectedChildbirth.json";
    /**
     * 输精保存
     */
    public final static String BREEDING_SAVEBREEDINGINFO = SERVER + "breeding/saveBreedingInfo.json";

    /**
     * 妊检保存
     */
    public final static String BREEDING_SAVEFETUSCHECK = SERVER + "breeding/saveFetusCheck.json";
    /**
     * 妊检选择牛只列表
     */
    public final static String FETUS_CHECKLISTBYUSER = SERVER + "breeding/fetusCheckListByUser.json";

    /**
     * 分娩列表
     */
    public final static String BREEDING_BREEDINGFETUSBYUSER = SERVER + "breeding/breedingFetusByUser.json";

    /**
     * 分娩详情枚举
     */
    public final static String BREEDING_CHILDBIRTHDETAILENUM = SERVER + "breeding/childbirthDetailEnum.json";

    /***
     * 取得牛的生产周期
     */
    public final static String BREEDING_FINDRECENTLYCOWBREEDINGRECORD = SERVER + "breeding/findRecentlyCowBreedingRecord.json";
    /**
     * 隔离观察列表
     */
    public final static String QUARANTINE_LISTBYUSER = SERVER + "quarantine/quarantineListByUser.json";
    /**
     * 隔离观察及状态
     */
    public final static String QUARANTINE_QUARANTINEENUM = SERVER + "quarantine/quarantineEnum.json";
    /**
     * 隔离观察详情
     */
    public final static String QUARANTINE_DETAIL = SERVER + "quarantine/quarantineDetail.json";
    /**
     * 提交消毒数据
     */
    public final static String SAVE_DISINFECT = SERVER + "routine/saveDisinfect.json";
    /**
     * Despite the SAVE_ prefix, this resolves to common/getFinishedFactoryType.json, a get path in
     * the common/ group, not a save path under routine/.
     */
    public final static String SAVE_FINISHED_FACTORY_TYPE = SERVER + "common/getFinishedFactoryType.json";
    /**
     * 育肥牛消杀
     */
    public final static String SAVE_FINISHED_FACTORY = SERVER + "routine/saveFinishedFactory.json";
    /**
     * Resolves to routine/saveCattleByFinishedFactory.json, which is distinct from
     * SAVE_FINISHED_FACTORY's routine/saveFinishedFactory.json just above. Using the wrong
     * constant sends the request to the other path.
     */
    public final static String SAVE_CATTLE_FINISHED_FACTORY = SERVER + "routine/saveCattleByFinishedFactory.json";

    /**
     * 当前用户的病牛
     */
    public final static String GET_CURRENT_USER_DISEASECATTLE = SERVER + "disease/getCurrentUserDiseaseCattle.json";

    /**
     * 保健信息保存
     */
    public final static String CATTLE_HEALTHCARE = SERVER + "routine/saveHealthCare.json";


	/**
	 * 死亡/转出/业务备案/进场备案 此参数是特殊参数
	 */
	public final static String CATTLE_DEATHOROUTAPPLYTYPE = SERVER + "dispatch/dieoutSelectType.json";
	/**
	 * 防疫信息保存
	 */
	public final static String CATTLE_SAVEANTIEPIDEMIC = SERVER + "routine/saveAntiepidemic.json";
	/**
	 * 过敏信息保存
	 */
	public final static String CATTLE_SAVEALLERGY = SERVER + "routine/saveAllergy.json";

	/**
	 * 消毒型号获取
	 */
	public final static String DISINFECT_ENUMLIST = SERVER + "common/getDisinfectEnumList.json";
	/**
	 * 最后一次检查或者采食量
	 */
	public final static String CATTLE_LASTINSPAECT = SERVER + "cattle/lastInspaect.json";
	/**
	 * 死亡申请信息
	 */
	public final static String CATTLE_DEMISEAPPLY = SERVER + "cattle/demiseApply.json";
	/**
	 * 死亡/转出申请
	 */
	public final static String CATTLE_DEATHOROUTAPPLY = SERVER + "dispatch/dieoutApply.json";

    /**
     * 可出栏牛只列表
     */
    public final static String AVAILABLE_CATTLE_LIST = SERVER + "dispatch/availableCattleList.json";
    /**
     * 销售申请
     */
    public final static String SALEAPPLY = SERVER + "dispatch/saleApply.json";
    /**
     * 入场申请
     */
    public final static String INSIDEAPPLY = SERVER + "dispatch/insideApply.json";
    /**
     * 购买牛只申请
     */
    public final static String BUYCATTLE_APPLY = SERVER + "dispatch/buyCattleApply.json";
    /**
     * 2	销售/出场申请详情
     */
    public final static String SALEAPPLYINFO = SERVER + "dispatch/saleApplyInfo.json";
    /**
     * 车辆列表
     */
    public final static String CAR_LIST = SERVER + "dispatch/carList.json";
    /**
     * 抽签
     */
    public final static String PUT_TO_CAR = SERVER + "dispatch/putToCar.json";
    /**
     * 3	抽签完成出具送货单
     */
    public final static String SALECATTLE = SERVER + "dispatch/saleCattle.json";
    /**
     * 入场申请/销售申请列表
     */
    public final static String SALEAPPLYLIST = SERVER + "dispatch/saleApplyList.json";

    /**
     * 购买牛只->已购买列表
     */
    public final static String CONFIRMED_LIST = SERVER + "dispatch/confirmedList.json";
    /**
     * Resolves to dispatch/saleApplyDetail.json, which is a separate path from SALEAPPLYINFO's
     * dispatch/saleApplyInfo.json, although both names refer to a sale apply.
     */
    public final static String SALEAPPLYLIST_DETAIL = SERVER + "dispatch/saleApplyDetail.json";
    /**
     * 上传送货单
     */
    public final static String UPLOAD_CATTLE_VOUCHER = SERVER + "dispatch/uploadCattleVoucher.json";
    /**
     * 购买牛只->已购买列表 状态+牛只列表展示
     */
    public final static String CONFIRMED_DETAIL = SERVER + "dispatch/confirmedDetail.json";
    /**
     * 牛只确认接收
     */
    public final static String RECEIVE_TASK_DETAIL = SERVER + "dispatch/receiveTaskDetail.json";
    /**
     * 删除未接收牛只
     */
    public final static String DEL_CONFIRMED_CATTLE = SERVER + "dispatch/delConfirmedCattle.json";
    /**
     * 待销售牛只 1、待销售牛只列表(warehouse:送货到我厂 task：执行任务) 2、添加牛只到待销售列表里面
     * 3、创建销售申请-》创建销售申请，走第二步
     */
    public final static String BINDTASK = SERVER + "task/bindTask.json";

    /**
     * Resolves to task/endTask.json, in the same task/ group as BINDTASK just above and MY_TASKS,
     * TASKSINFO and the task constants further down.
     */
    public final static String END_TASK = SERVER + "task/endTask.json";
    /**
     * 保存分娩记录
     */
    public final static String SAVE_BREEDINGFETUS = SERVER + "breeding/saveBreedingFetus.json";
    /**
     * 我的任务
     */
    public final static String MY_TASKS = SERVER + "task/myTasks.json";
    /**
     * 我的任务信息
     */
    public final static String MY_TASK_INFO = SERVER + "task/myTaskInfo.json";
    /**
     * 任务信息
     */
    public final static String TASKSINFO = SERVER + "task/taskInfo.json";
    /**
     * The path segments addrfid and saverfid are all lower case, unlike the camel-case paths
     * elsewhere. URL paths are generally case-sensitive, so keep this spelling exactly as it is.
     */
    public final static String REGISTER_ADDRFID = SERVER + "register/addrfid.json";
    /**
     * This differs from REGISTER_ADDRFID only in the action part of the path, add versus save.
     * Swapping the two constants changes the target path without any compile error.
     */
    public final static String REGISTER_SAVERFID = SERVER + "register/saverfid.json";


//任务

    public final static String CATTLE_LIST = SERVER + "task/cattleList.json";
    /**
     * 刷新批次选择界面数据：批次列表/批次信息
     */
    public final static String REGISTER_INIT = SERVER + "register/init.json";
    /**
     * 登记保存
     */
    public final static String REGISTER_SAVE = SERVER + "register/save.json";
    /**
     * 根据形态、接口、检测单位ID查来源场
     */
    public final static String GET_SOURCEFARM_LIST = SERVER + "register/getSourceFarmListByKey.json";
    /**
     * 删除牛只
     */
    public final static String REMOVE_CATTLE = SERVER + "task/removeCattle.json";

    /**
     * 判断牛只是否已入任务 有则添加 没则创建
     */
    public final static String GET_TASK_BY_CATTLE = SERVER + "task/getTaskByCattle.json";

    /**
     * 批量扫码关联牛只
     */
    public final static String BIND_CATTLES = SERVER + "task/bindCattles.json";

    /**
     * 任务牛只列表
     */
    public final static String TASK_CATTLE_LIST = SERVER + "task/taskCattleList.json";

}
