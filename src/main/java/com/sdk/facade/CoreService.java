/*
 * Single entry point of the SDK: one eagerly created instance holds every feature manager, each
 * taken from its own getInstance when the instance is built. Startup goes through init, which
 * configures the HTTP client with host, port and version, then calls start. start configures
 * logging, initialises the global database helper and hands the stored context to each manager.
 * stop tears down the HTTP client and then each manager, and the getters give callers the manager
 * singletons.
 */
package com.sdk.facade;

import android.content.Context;

import com.sdk.helper.GlobalDbHelper;
import com.sdk.http.HttpClient;
import com.sdk.manager.BrochureManager;
import com.sdk.manager.CardManager;
import com.sdk.manager.CasesManager;
import com.sdk.manager.CounterManager;
import com.sdk.manager.CustomerManager;
import com.sdk.manager.DataManager;
import com.sdk.manager.DepartmentManager;
import com.sdk.manager.FileManager;
import com.sdk.manager.ImManager;
import com.sdk.manager.LoginManager;
import com.sdk.manager.MaterialManager;
import com.sdk.manager.NetDiskManager;
import com.sdk.manager.NewsManager;
import com.sdk.manager.PromotionManager;
import com.sdk.manager.ReportManager;
import com.sdk.manager.ResourceManager;
import com.sdk.manager.TaskManager;
import com.sdk.manager.TianyanManager;
import com.sdk.manager.UpdateManager;
import com.sdk.manager.UserManager;
import com.sdk.manager.impl.BrochureManagerImpl;
import com.sdk.manager.impl.CardManagerImpl;
import com.sdk.manager.impl.CasesManagerImpl;
import com.sdk.manager.impl.CounterManagerImpl;
import com.sdk.manager.impl.CustomerManagerImpl;
import com.sdk.manager.impl.DataManagerImpl;
import com.sdk.manager.impl.DepartmentManagerImpl;
import com.sdk.manager.impl.FileManagerImpl;
import com.sdk.manager.impl.ImManagerImpl;
import com.sdk.manager.impl.LoginManagerImpl;
import com.sdk.manager.impl.MaterialManagerImpl;
import com.sdk.manager.impl.NetDiskManagerImpl;
import com.sdk.manager.impl.NewsManagerImpl;
import com.sdk.manager.impl.PromotionManagerImpl;
import com.sdk.manager.impl.ReportManagerImpl;
import com.sdk.manager.impl.ResourceManagerImpl;
import com.sdk.manager.impl.TaskManagerImpl;
import com.sdk.manager.impl.TianyanManagerImpl;
import com.sdk.manager.impl.UpdateManagerImpl;
import com.sdk.manager.impl.UserManagerImpl;
import com.sdk.utils.LogUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CoreService {

	/**
	 * Class-level logger for the lifecycle debug messages.
	 */
	private static final Logger logger = LoggerFactory.getLogger(CoreService.class);

	/**
	 * Shared HTTP client; it is configured only in init, not in start.
	 */
	private HttpClient httpClient = HttpClient.getInstance();

	private LoginManager loginManager = LoginManagerImpl.getInstance();

	private UserManager userManager = UserManagerImpl.getInstance();

	private ResourceManager resourceManager = ResourceManagerImpl.getInstance();
	private DataManager dataManager = DataManagerImpl.getInstance();
	private CustomerManager customerManager = CustomerManagerImpl.getInstance();

	private UpdateManager updateManager = UpdateManagerImpl.getInstance();
    private FileManager fileManager = FileManagerImpl.getInstance();

	// 计数器
	private CounterManager counterManager = CounterManagerImpl.getInstance();

	// 即时通讯
	private ImManager imManager = ImManagerImpl.getInstance();

    private TianyanManager tianyanManager = TianyanManagerImpl.getInstance();

	// 电子名片
	private CardManager cardManager = CardManagerImpl.getInstance();

	// 日报周报
	private ReportManager reportManager = ReportManagerImpl.getInstance();

	// 行业文案
	private PromotionManager promotionManager = PromotionManagerImpl.getInstance();

	// 任务
	private TaskManager taskManager = TaskManagerImpl.getInstance();

	// 素材库
	private MaterialManager materialManager = MaterialManagerImpl.getInstance();

	// 新闻
	private NewsManager newsManager = NewsManagerImpl.getInstance();

	// 网盘
	private NetDiskManager netDiskManager = NetDiskManagerImpl.getInstance();

	// 案例
	private CasesManager casesManager = CasesManagerImpl.getInstance();

	// 宣传册
	private BrochureManager brochureManager = BrochureManagerImpl.getInstance();

	// 部门
	private DepartmentManager departmentManager = DepartmentManagerImpl.getInstance();

	/**
	 * Android context handed to every manager; set by both init and start.
	 */
	private Context context;

	/**
	 * Created when the class loads, so every manager getInstance call in the field initialisers
	 * runs then, before any context is available.
	 */
	private static CoreService instance = new CoreService();

	/**
	 * Returns the one instance created at class load; there is no lazy creation.
	 */
	public static CoreService getInstance() {
		return instance;
	}

	private void CoreService() {

	}

	/**
	 * Full startup: the HTTP client is set up with the context, host, port and version before
	 * start initialises the managers. Calling start alone skips the HTTP client setup.
	 */
	public void init(Context context, String version, String host, int port) {
		this.context = context;
		// The argument order differs here: HttpClient.init takes host and port before version.
		httpClient.init(context, host, port, version);
		start(context, version);
	}

	/**
	 * 初始化SDK
	 * 
	 * @param context
	 *            android上下文
	 * @param version
	 *            版本
	 */
	public void start(Context context, String version) {
		// Logging is configured first, so the debug line below and any logging during
		// initialisation use that setup.
		LogUtil.configure();
		logger.debug("CoreService creating...");
		// Stored again here so that start also works when called directly rather than through
		// init.
		this.context = context;
		// 初始化db数据
		GlobalDbHelper.getInstance().init(this.context);
		// Managers are initialised after the database helper, so a manager that reads the global
		// database during init finds it already initialised.
		initComponents(version);
	}

	/**
	 * 初始化各个模块
	 */
	private void initComponents(String version) {
		// Managers are initialised one after another in this fixed order, each with the same
		// stored context; stop uses the same order.
		logger.debug("CoreService starting...");
		loginManager.init(this.context);
		userManager.init(this.context);
		resourceManager.init(this.context);
		dataManager.init(this.context);
		customerManager.init(this.context);

		updateManager.init(this.context);
        fileManager.init(this.context);

		counterManager.init(this.context);

		imManager.init(this.context);

        tianyanManager.init(this.context);

		cardManager.init(this.context);

		reportManager.init(this.context);

		promotionManager.init(this.context);

		taskManager.init(this.context);

		materialManager.init(this.context);

		newsManager.init(this.context);

		netDiskManager.init(this.context);

		casesManager.init(this.context);

		brochureManager.init(this.context);

		departmentManager.init(this.context);

	}

	/**
	 * 停止所有模块
	 */
	public void stop() {
		// stop does not clear the context or the instance, so getInstance still returns the same
		// object afterwards.
		logger.debug("CoreService destroy...");
		// The HTTP client is shut down first, then the managers in the order they were
		// initialised, not in reverse.
		httpClient.onDestroy();
		loginManager.destroy();
		userManager.destroy();
		resourceManager.destroy();
		dataManager.destroy();
		customerManager.destroy();
		updateManager.destroy();
        fileManager.destroy();

		counterManager.destroy();

		imManager.destroy();

        tianyanManager.destroy();

		cardManager.destroy();

		reportManager.destroy();

		promotionManager.destroy();

		taskManager.destroy();

		materialManager.destroy();

		newsManager.destroy();

		netDiskManager.destroy();

		casesManager.destroy();

		brochureManager.destroy();

		departmentManager.destroy();

	}

	/**
	 * The getters can be called before init, but each manager receives its context only in start.
	 */
	public LoginManager getLoginManager() {
		return loginManager;
	}

	public UserManager getUserManager() {
		return userManager;
	}

    public TianyanManager getTianyanManager() {
        return tianyanManager;
    }

	public ResourceManager getResourceManager() {
		return resourceManager;
	}

	public DataManager getDataManager() {
		return dataManager;
	}

	public CustomerManager getCustomerManager() {
		return customerManager;
	}

	public UpdateManager getUpdateManager() {
		return updateManager;
	}

    public FileManager getFileManager() {
        return fileManager;
    }

	public DepartmentManager getDepartmentManager() {
		return departmentManager;
	}

	public CounterManager getCounterManager() {
		return counterManager;
	}

	public NewsManager getNewsManager() {
		return newsManager;
	}

	public NetDiskManager getNetDiskManager() {
		return netDiskManager;
	}

	public ImManager getImManager() {
		return imManager;
	}

	public CardManager getCardManager() {
		return cardManager;
	}

	public ReportManager getReportManager() {
		return reportManager;
	}

	/**
	 * 获取行业文案
	 * 
	 * @return
	 */
	public PromotionManager getPromotionManager() {
		return promotionManager;
	}

	/**
	 * 获取案例
	 * 
	 * @return
	 */
	public CasesManager getCasesManager() {
		return casesManager;
	}

	/**
	 * 获取宣传册
	 * 
	 * @return
	 */
	public BrochureManager getBrochureManager() {
		return brochureManager;
	}

	public TaskManager getTaskManager() {
		return taskManager;
	}

	public MaterialManager getMaterialManager() {
		return materialManager;
	}
}
