/*
 * Uncaught-exception handler that appends each crash's stack trace to a text file on external
 * storage and then ends the process. getInstance lazily builds one shared instance. When
 * uncaughtException fires, a new thread formats the throwable and writes it, while the crashing
 * thread waits three seconds and then kills its own process.
 */
package com.dradera.nourish.base;

import android.content.Context;
import android.os.Environment;
import android.os.Looper;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * @desc 捕捉异常记录类
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler{
    private Context context;
    private static CrashHandler myCrashHandler;

    private CrashHandler(){}

    public synchronized static CrashHandler getInstance(){
        if (myCrashHandler!=null){
            return myCrashHandler;
        }else {
            myCrashHandler = new CrashHandler();
            return myCrashHandler;
        }
    }

    public void init(Context context){
        this.context = context;
    }

    /**
     * 当程序中有未被捕获的异常，系统将会自动调用uncaughtException方法
     */
    @Override
    public void uncaughtException(Thread t, final Throwable ex) {
        // The write runs on a fresh thread with its own Looper; Looper.loop keeps that thread
        // alive until the process is killed below.
        new Thread(){
            @Override
            public void run() {
                super.run();
                Looper.prepare();//这个方法的作用是给一个线程关联一个消息队列
                String errorInfo = getErrorInfo(ex);
                saveToFile(errorInfo);
                Looper.loop();
            }
        }.start();
        try {
            // The 3000 ms wait is the time the writer thread gets before killProcess ends
            // everything, including any write still in progress.
            Thread.sleep(3000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        //退出程序
        android.os.Process.killProcess(android.os.Process.myPid());

    }
    public void saveToFile(String errorInfo){
        // Nothing is written when external storage is not mounted.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){//错误写入本地文件
            return;
        }
            File file = Environment.getExternalStorageDirectory();
            BufferedWriter bw = null;
            try {
                Log.e("ContentValues", "======SD卡根目录："+file.getCanonicalPath());
                if (file.exists()) {
                    Log.e("ContentValues", "file.getCanonicalPath() == " + file.getCanonicalPath());
                }

                // Opened in append mode, so each crash adds a new line and then its trace to
                // qzy.txt under the Download folder of the storage root.
                bw = new BufferedWriter(new OutputStreamWriter(// 写入文件类
                        new FileOutputStream(file.getCanonicalPath()+"/Download/"+ "/qzy.txt", true)));
                bw.newLine();
                bw.write(errorInfo);
                Log.e("ContentValues", "======保存成功：");
            } catch (IOException e) {
                e.printStackTrace();
            }finally {
                if (bw != null) {
                    try {
                        bw.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
        }
    }

    /**
     * 获取错误的信息
     */
    private String getErrorInfo(Throwable arg1) {
        // Prints the full stack trace, causes included, into a string.
        StringWriter writer = new StringWriter();
        PrintWriter pw = new PrintWriter(writer);
        arg1.printStackTrace(pw);
        pw.close();
        String error= writer.toString();
        return error;
    }
}
