/*
 * Supplies random numbers, probability rolls and random picks from collections, lists, arrays and
 * weight maps. Each call builds a fresh java.util.Random, so no generator state is shared between
 * calls. Most pickers go through random(int,int), whose bounds are both inclusive. Weighted
 * picking starts in randomFromBase100000, which rescales weights to total 100000 via
 * adjustBase100000Map and then hands them to randomFromMapBase100000 for a cumulative-range draw.
 */
package cell.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class RandomUtil {

    public static final int VALUE_INT_100000=100000;

    public static final float VALUE_FLOAT_100000=(float)VALUE_INT_100000;

    /**
     * Returns 0..iMax-1, so the upper bound is exclusive; a negative iMax gives 0, while an iMax
     * of 0 reaches nextInt(0), which throws IllegalArgumentException.
     */
    public static int random(int iMax){
        if(iMax<0){
            return 0;
        }
        Random random = new Random();
        return random.nextInt(iMax);
    }

    /**
     * Returns a value in iMin..iMax with both ends inclusive: random(1,6) has a range of 6 and
     * yields 1 to 6. When iMax is below iMin the range is zero or negative, and iMin is returned
     * unchanged.
     */
    public static int random(int iMin,int iMax){
        int range = iMax+1-iMin;
        if(range<=0){
            return iMin;
        }
        Random random = new Random();
        return iMin+random.nextInt(range);
    }

    public static boolean isHit(){
        return isHit(50);
    }

    public static boolean isHit(int iRate){
        return isHit(iRate,100);
    }

    /**
     * Rolls a rate out of base: 0 never hits and a rate at or above base always hits. Otherwise a
     * draw in 0..base hits when it is at most iRate, so iRate 30 with base 100 hits on draws
     * 0..30, which is 31 of 101 outcomes. A negative rate never hits, because the draw is never
     * negative.
     */
    public static boolean isHit(int iRate,int base){
        if(iRate==0){
            return false;
        }
        if(iRate>=base){
            return true;
        }
        Random random = new Random();
        return iRate>=random.nextInt(base+1);
    }

    /**
     * Long variant of the same roll: nextDouble scaled by base+1 and truncated gives a draw in
     * 0..base, which is compared as in the int version.
     */
    public static boolean isHit(long iRate,long base){
        if(iRate==0){
            return false;
        }
        if(iRate>=base){
            return true;
        }
        Random random = new Random();
        double hit = random.nextDouble()*(base+1);
        return iRate>=(long)hit;
    }

    /**
     * Truncates the float rate to an int before rolling against 10000, so 25.9 counts as 25 out of
     * 10000.
     */
    public static boolean isHit10000(float iRate){
        return isHit((int)iRate,10000);
    }

    //////////////////////////////////////////////  随机算法实现 begin  ////////////////////////////////////////////////
    /**
     * 万分之一是否命中.
     * 1、0代表0%, 非命中
     * 2、概率大于等于1代表100%或超过100%，必中
     * 3、在0和1之间，随机数落在的区间[1,u]
     * @param fRate
     * @return
     */
    public static boolean isHit(float fRate){
        // Scales to ten-thousandths and truncates: 0.25 becomes 2500 and hits when the 1..10000
        // draw is at most 2500, which is exactly 2500 of 10000 outcomes.
        return (int)(fRate*10000.0F)>=random(1,10000);
    }
    //////////////////////////////////////////////  随机算法实现 end  ////////////////////////////////////////////////

    public static <E> List<E> randomFromCollectionWithDupl(int num,Collection<E> collection){
        // Draws with replacement, so an element may repeat and num may exceed the collection size.
        // A null or empty collection, or a num of zero or below, gives an empty list.
        List<E> listResult = new ArrayList<E>();
        if(num==0){
            return listResult;
        }
        if(collection==null||collection.size()==0){
            return listResult;
        }

        List<E> listTemp = new ArrayList<E>(collection);
        for(int i=0;i<num;i++){
            listResult.add(listTemp.get(random(0,listTemp.size()-1)));
        }
        return listResult;
    }

    /**
     * 按每个元素的指定重复数来取
     * @param num 取多少个
     * @param randomCount 重复多少次
     * @param collection 集合
     * @param <E> 范型
     * @return
     */
    public static <E> List<E> randomFromCollectionByAssignDuplNum(int num,int randomCount,Collection<E> collection){
        if(collection==null || collection.isEmpty()){
            throw new IllegalArgumentException("illegal arugments, collection is null or empty!!");
        }
        if(num<=0 || randomCount<=0){
            throw new IllegalArgumentException("illegal arugments, randomCount or dupl is wrong!!");
        }
        int elementCount = collection.size();
        // Each element can fill at most randomCount slots, so the collection must offer at least
        // num slots: 3 elements with randomCount 2 allow up to 6 picks.
        if(elementCount*randomCount<num){
            throw new IllegalArgumentException("illegal arugments!!");
        }
        List<E> listTemp = new ArrayList<E>(collection);
        List<E> listResult = new ArrayList<E>();
        for(int i=0;i<num;i++){
            while (true) {
                E e = listTemp.get(random(0, elementCount - 1));
                // A null element is never added; the loop simply draws again.
                if(e==null){
                    continue;
                }

                int dupl = 0;
                for (E disEle : listResult) {
                    // Counts repeats by reference identity rather than equals(), so two distinct
                    // but equal objects are limited separately.
                    if (disEle == e) {
                        dupl++;
                    }
                }
                // Once the drawn element already holds randomCount copies, the while loop keeps
                // drawing until it finds an element with room left.
                if(dupl<randomCount){
                    listResult.add(e);
                    break;
                }
            }
        }
        return listResult;
    }

    /**
     * 以100000为基数随机取
     * @param map
     * @param <E>
     * @return
     */
    private static <E> E randomFromMapBase100000(Map<E,Integer> map){
        if(map==null){
            return null;
        }
        Map<Integer,Set<E>> resultMap = new HashMap<Integer,Set<E>>();
        int i=1000;
        int minE =0;
        // Draws up to 1000 times until some entry's range holds the draw. When the weights total
        // less than 100000, a draw past the total hits nothing and is retried; if all 1000
        // attempts miss, the method returns null.
        while(resultMap.size()==0&&i>0){
            int iRate = random(1,VALUE_INT_100000);
            i--;
            // Each entry owns the next en.getValue() numbers of 1..100000; the draw picks the one
            // whose range holds it.
            int sum=0;
            for(Map.Entry<E,Integer> en:map.entrySet()){
                sum+=en.getValue();
                // With weights a 30000 then b 70000 iterated in that order, a draw of 45000 passes
                // a, since 30000 is below it, and lands in b, whose range is 30001..100000.
                if(sum>=iRate&&sum-en.getValue()<iRate){
                    // A minE of 0 means no match has been recorded yet. Otherwise a smaller weight
                    // replaces it, so among several matching entries the lightest one wins.
                    if(minE==0){
                        minE = en.getValue();
                    }else if(en.getValue()<minE){
                        minE = en.getValue();
                    }
                    // Matched keys are grouped by weight so that keys sharing the winning weight
                    // can be chosen among below.
                    Set<E> setVal = resultMap.get(en.getValue());
                    if(setVal==null){
                        setVal = new HashSet<E>();
                        resultMap.put(en.getValue(),setVal);
                    }
                    setVal.add(en.getKey());
                }
            }
        }
        if(resultMap.size()==0){
            return null;
        }
        Set<E> setVal = resultMap.get(minE);
        if(setVal==null){
            return null;
        }
        // A tie on the smallest weight is broken uniformly by randomOneFromCollection.
        return randomOneFromCollection(setVal);
    }

    /**
     * 以100000为基数的其中一项为命中返回
     * @param map
     * @return
     */
    public static <E> E randomFromBase100000(Map<E,Integer> map){

        if(map==null){
            return null;
        }


        if(map.size()==0){
            return null;
        }

        // The total decides whether rescaling is needed; a map already summing to 100000 is used
        // as given.
        int iTotal = 0;

        for(Map.Entry<E,Integer> en:map.entrySet()){
            iTotal+=en.getValue();
        }

        //0.如果总和不为100000，进行调整
        if(iTotal!=VALUE_INT_100000){
            map = adjustBase100000Map(map,iTotal);
        }

        return randomFromMapBase100000(map);
    }

    /**
     * Scales each weight to its truncated share of 100000, with a floor of 1 so no entry drops
     * out. The last entry in iteration order takes 100000 minus the others, which absorbs
     * rounding: for a 1 and b 2 (total 3), a gets 33333 and b gets 66667. The results go into a
     * new HashMap, and the caller's map is not changed.
     */
    private static <E>  Map<E,Integer> adjustBase100000Map(Map<E,Integer> map,int iTotal){
        int itemCount = map.size();
        Map<E,Integer> mapNew = new HashMap<E,Integer>(map);
        int i=0;
        int s=0;
        for(Map.Entry<E,Integer> en:map.entrySet()){
            i++;
            Integer iVal = (int)(en.getValue()*1.0 /iTotal*VALUE_INT_100000);
            if(iVal==0){
                iVal=1;
            }
            mapNew.put(en.getKey(),iVal);
            // The counter i identifies the final entry, whose computed share is then overwritten
            // by the remainder.
            if(i!=itemCount){
                s+=iVal;
            }else{
                mapNew.put(en.getKey(), VALUE_INT_100000 - s);
            }
        }
        return mapNew;
    }

    /**
     * 随机一个对象
     * @param list
     * @param <E>
     * @return
     */
    public static <E> E randomOneFromList(List<E> list){

        // A null or empty list yields null rather than an exception.
        if(list==null||list.size()==0){
            return null;
        }
        if(list.size()==1){
            return list.get(0);
        }
        return list.get(random(0,list.size()-1));
    }

    /**
     * Unlike randomOneFromList, a null or empty input throws IllegalArgumentException; the chosen
     * Integer is unboxed to int.
     */
    public static int randomOneFromArray(Integer[] array){
        if(array==null||array.length==0){
            throw new IllegalArgumentException("illegal arugments!!");
        }
        if(array.length==1){
            return array[0];
        }
        return array[random(0,array.length-1)];
    }

    /**
     * Expects a non-null collection, since size() is called before any check. A single element is
     * returned by iterating to it; otherwise one item comes from randomFromCollection, and an
     * empty collection yields null.
     */
    public static <E> E randomOneFromCollection(Collection<E> collection){
        //如果集合中只有一个元素直接返回遍历获取第一个元素
        if(collection.size()==1){
            for(E e:collection){
                return e;
            }
        }
        List<E> listResult = randomFromCollection(1,collection);
        if(collection.size()>=1){
            return listResult.get(0);
        }else {
            return null;
        }
    }

    /**
     * 随机选几个
     * @param num
     * @param collection
     * @param <E>  范型，可以是任何对象
     * @return
     */
    public static <E> List<E> randomFromCollection(int num,Collection<E> collection){
        List<E> listResult = new ArrayList<E>();
        if(num==0){
            return listResult;
        }
        if(collection==null||collection.size()==0){
            return listResult;
        }

        List<E> listTemp = new ArrayList<E>(collection);
        // Asking for as many items as exist, or more, returns the whole copy in the collection's
        // own order, unshuffled.
        if(num>=listTemp.size()){
            return listTemp;
        }
        for(int i=0;i<num;i++){
            int iIndex= random(0,listTemp.size()-1);
            listResult.add(listTemp.get(iIndex));
            // Removing the chosen index makes the draw without replacement, so no position is
            // picked twice.
            listTemp.remove(iIndex);
        }
        return listResult;
    }

    /**
     * 随机选几个,不够的重复随机.
     */
    public static <E> List<E> randomFromCollectionFulfilled(int num,Collection<E> collection){
        List<E> listResult = new ArrayList<E>();
        if(num==0){
            return listResult;
        }
        if(collection==null||collection.size()==0){
            return listResult;
        }

        List<E> listTemp = new ArrayList<E>(collection);
        // When num is at least the size, even exactly equal, picks switch to drawing with
        // replacement, so repeats can appear and some elements may be left out. Below the size it
        // behaves like randomFromCollection.
        if(num>=listTemp.size()){
            if(listTemp.size()==1){
                for(int j=0;j<num;j++) {
                    listResult.add(listTemp.get(0));
                }
                return listResult;
            }else{
                for(int j=0;j<num;j++) {
                    listResult.add(listTemp.get(random(0,listTemp.size()-1)));
                }
                return listResult;
            }
        }
        for(int i=0;i<num;i++){
            int iIndex= random(0,listTemp.size()-1);
            listResult.add(listTemp.get(iIndex));
            listTemp.remove(iIndex);
        }
        return listResult;
    }

    //////////////////////////////////////////////  随机集合 begin  ////////////////////////////////////////////////

    /**
     * List的随机操作.
     * @param <E>
     */
    public static <E> void shuffle(List<E> list){
        if(list==null||list.size()<2){
            return;
        }
        Random rnd = new Random();
        // Fisher–Yates from the end: each slot i-1 swaps with a uniformly chosen slot in 0..i-1.
        // This shuffles in place with every order equally likely.
        for(int i=list.size();i>1;i--){
            int ina = rnd.nextInt(i);
            E temp = list.get(ina);
            list.set(ina, list.get(i-1));
            list.set(i-1, temp);
        }
    }

    //////////////////////////////////////////////  随机集合 end  ////////////////////////////////////////////////

    //////////////////////////////////////////////  随机点数 begin  ////////////////////////////////////////////////
    /**
     * 随机点数
     * @param iCount
     * @param iPoint
     * @return
     */
    public static List<Integer> getRollList(int iCount,int iPoint){
        List<Integer> listGold = new ArrayList<Integer>();
        int iCountLeft = iCount;
        int iPointLeft = iPoint;
        // When iPoint lies between iCount and 6*iCount, every value stays in 1..6 and the list
        // sums to iPoint. A non-positive iCount returns an empty list.
        while(listGold.size()<iCount){
            // The dice left after this one can add at most 6 each, so this die must cover the
            // rest; the bound is raised to 1 if it falls lower.
            int iTempMin = iPointLeft- (iCountLeft-1)*6;
            if(iTempMin<=1){
                iTempMin=1;
            }
            // Each remaining die needs at least 1, and the bound is capped at 6. For 2 dice and 11
            // points, the first die comes from 5..6 and the second is then forced to make up the
            // rest.
            int iTempMax = iPointLeft - (iCountLeft-1)*1;
            if(iTempMax>=6){
                iTempMax = 6;
            }
            int h = random(iTempMin,iTempMax);
            listGold.add(h);
            iCountLeft--;
            iPointLeft = iPointLeft -h;
        }
        return listGold;
    }

    //////////////////////////////////////////////  随机点数 end  ////////////////////////////////////////////////
}
