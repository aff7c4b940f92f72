/*
 * Works out which package name to bind to for the IR service: the first installed package whose
 * name starts with PACKAGE_NAME, or PACKAGE_NAME itself when none matches. The answer is cached in
 * a static field, so later calls skip the package scan.
 */
package com.c.a.irblaster;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.List;

public class PackageResolver
{  
    protected static final String PACKAGE_NAME = "com.elvora.lg.quicksetsdk";      
    protected static final String SERVICE_NAME = "com.elvora.control.Service";      
    /**
     * Holds PACKAGE_NAME until a scan finds a matching installed name, which then overwrites it.
     */
    private static String installedPackageName = PACKAGE_NAME;
    private static String resolvedPackageName = null;
    
    protected static String getServiceName()
    {
        return SERVICE_NAME;
    }
    
    protected static String resolvePackageName(Context context)
    {                    
        // After the first call the cached name is returned, so a package installed later is not
        // picked up here.
        if (resolvedPackageName != null)
        {
            return resolvedPackageName;
        }
        
        // isPackageInstalled returns true whenever the scan does not throw, even when nothing
        // matches. With no match, installedPackageName still holds PACKAGE_NAME, so both branches
        // give the same result.
        if (isPackageInstalled(PACKAGE_NAME, context))
        {     
            resolvedPackageName = installedPackageName;
        }
        else
        {                       
            resolvedPackageName = PACKAGE_NAME;
        }   
        return resolvedPackageName;
    }
    
    /**
     * Looks for an installed package whose name starts with PACKAGE_NAME and
     * remembers the first one found. Returns false only if the lookup fails.
     */
    private static boolean isPackageInstalled(String pkgName, Context context)
    {
        PackageManager packageManager = context.getPackageManager(); 
        boolean result = false;
        try
        {
            if (packageManager != null)
            {
                // 4 indicates to get SERVICE info
                List<PackageInfo> packageInfoList = packageManager.getInstalledPackages(4);
                if (packageInfoList != null)
                {
                    for (PackageInfo packageInfo : packageInfoList)
                    {
                        // This is a prefix test, so PACKAGE_NAME itself or PACKAGE_NAME plus any
                        // suffix matches; the loop stops at the first match in the order the list
                        // returns.
                        if (packageInfo.packageName.startsWith(PACKAGE_NAME))
                        {
                            installedPackageName = packageInfo.packageName;
                            break;
                        }
                    }  
                }                                    
            }                   
            
            result = true;
            
        }
        catch (Exception ex)
        {           
            result = false;
        } 
        
        return result;
    }
}
