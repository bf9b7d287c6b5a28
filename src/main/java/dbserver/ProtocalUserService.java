/*
 * Starts the protocol server once, when Spring finishes building this bean. init sets the Octets
 * charset, reads protocal.conf from the application config directory as GBK, loads the thread-pool
 * settings, registers the CRServer instance with Protocol.Server and queues the polling task.
 */
package dbserver;

import com.goldhuman.Common.Conf;
import com.goldhuman.Common.Log.Log;
import com.goldhuman.Common.Octets;
import com.goldhuman.Common.ThreadPool;
import com.goldhuman.IO.PollIO;
import com.goldhuman.IO.Protocol.Protocol;
import com.tortatix.sns.util.ConfigLoader;
import com.tortatix.sns.util.LogUtil;
import com.tortatix.sns.util.ProtocalUtils;

import java.io.File;

import javax.annotation.PostConstruct;

import org.springframework.stereotype.Service;

/**
 * 用户服务类，负责监听用户验证协议以及与spring框架绑定。spring框架在初始化本类后将自动调用本类的
 * init()方法，init()方法中将初始化用户服务并开启服务。
 *
 */
@Service
public class ProtocalUserService{
	private static ProtocalUserService instance = null;
	
	private ProtocalUserService(){}
	
	@PostConstruct
	public void init(){
		// The static instance blocks a second start, and because it is set before startup begins,
		// a failed start is not retried.
		if(instance == null)
		{
			instance = new ProtocalUserService();
			
			try
			{
				Octets.setDefaultCharset(ProtocalUtils.DEFAULT_PROTOCAL_CHARSET);
				String conffile = ConfigLoader.getAppConfigDir().getAbsolutePath()+File.separatorChar+"protocal.conf";
				rpcgen.Init();
				Conf.GetInstance(conffile,"GBK");
				ThreadPool.LoadConfig();
				
				Log.SetProgname("classroom");

				CRServer CRServerManager = CRServer.GetInstance();
				Protocol.Server(CRServerManager);
				ThreadPool.AddTask(PollIO.GetTask());
				
				LogUtil.logger.info("Starting protocal server, conf-file="+conffile);
				
			}
			catch(Exception e)
			{
				e.printStackTrace();
				// Errors are printed and logged at critical level, and the bean still finishes
				// construction.
				Log.log(Log.LOG_CRIT, e.getMessage());
			}
		}
	}
	
}
