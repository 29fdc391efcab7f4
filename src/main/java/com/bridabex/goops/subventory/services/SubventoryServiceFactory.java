/*
 * Picks the SupportApi implementation for an app mode: DEFAULT always gets GoopsStoreService, and
 * GOVENTORY gets GoVentoryStoreService only when the suboops brand flag is off. Every other case
 * gets the JSON SubventoryService.
 */
package com.bridabex.goops.subventory.services;

import android.content.Context;

import app.util2.AppMode;

import app.util4.BrandFlags;

public class SubventoryServiceFactory {
    public static SupportApi create(Context context, AppMode mode) {
        if(BrandFlags.isSubopsEnabled()){
            if(mode == AppMode.DEFAULT){
                return GoopsStoreService.create(context,mode);
            }else{
                return SubventoryService.createJson(context,mode);
            }
        }else{
            if(mode == AppMode.DEFAULT){
                return GoopsStoreService.create(context,mode);
            }else if(mode == AppMode.GOVENTORY){
                return GoVentoryStoreService.create(context,mode);
            }else{
                return SubventoryService.createJson(context,mode);
            }
        }
    }
}
