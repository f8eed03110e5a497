/*
 * Walks the leaf elements of a trie whose nodes are arrays with 32 slots. It keeps a stack holding
 * the path of node arrays from the root, at stack[0], down to the current leaf array, at
 * stack[size - 1]. Moving forward or back only refills the lower part of that path whose child
 * slot changed.
 */
package immutable.trie

internal class TrieIterator<out E>(root: Array<Any?>, index: Int, endIndex: Int, private var size: Int): a_2<E>(index, endIndex) {

    private var stack = arrayOfNulls<Any?>(size)

    private var atEnd = (index == endIndex)

    init {
        stack[0] = root
        // When starting at the end, the path is built for the element before the end, so previous
        // can return it straight away.
        val alignedIndexForExp = (index - if (atEnd) 1 else 0)

        fillPath(alignedIndexForExp, 1)
    }

    private fun currentElement(): E {
        // The low five bits pick the slot in the leaf: 37 gives 5.
        val indexAtDepth = f() and 0x1f
        @Suppress("UNCHECKED_CAST")
        return (stack[size - 1] as Array<E>)[indexAtDepth]
    }

    /**
     * Each step goes one level down from stack[exp - 1], picking the child with l_2.a and a shift
     * that drops by 5 per level. For size 3 and exp 1, the shifts are 10 and then 5.
     */
    private fun fillPath(index: Int, exp: Int) {
        var expWalker = exp
        var shiftWalker = 5 * (size - expWalker)
        while (expWalker < size) {
            stack[expWalker] = (stack[expWalker - 1] as Array<Any?>).get(l_2.a(index, shiftWalker))
            expWalker++
            shiftWalker -= 5
        }
    }

    // Walks up while the index segment at each level equals bitsToSkip, then refills the path below.
    private fun alignPath(bitsToSkip: Int) {
        var expWalker = 0
        while(l_2.a(f(), expWalker) == bitsToSkip) {
            expWalker += 5
        }
        if(expWalker > 0) {
            // If the loop stopped at expWalker 5, alignedInd is size - 2, and only the leaf level
            // is refilled.
            val alignedInd = size - 1 - expWalker / 5
            fillPath(index = f(), exp = alignedInd + 1)
        }
    }

    fun reset(root: Array<Any?>, index: Int, endIndex: Int, size: Int) {
        h(index)
        i(endIndex)
        this.size = size
        // The stack array is reused and only replaced when it is too small.
        if(stack.size < size) stack = arrayOfNulls(size)
        stack[0] = root
        atEnd = (index == endIndex)
        val alignedIndexForExp = index - if (atEnd) 1 else 0
        fillPath(alignedIndexForExp, 1)
    }

    override fun next(): E {
        if(!hasNext()) throw NoSuchElementException()
        // The element is read before advancing, because alignPath may replace the leaf array in
        // the stack.
        val currentElement = currentElement() //need to hold before incrementing
        h(f() + 1)
        if(f() == g()) {
            // The path is not realigned at the end, so the stack still points at the last
            // element's leaf. This is what lets previous skip realignment.
            atEnd = true
        } else { //end not reached, simply align the path for the current index
            alignPath(bitsToSkip = 0)
        }
        return currentElement
    }

    override fun previous(): E {
        if(!hasPrevious()) throw NoSuchElementException()
        h(f() - 1)
        if(atEnd) {
            atEnd = false
            return currentElement()
        }
        // A value of 31 walks up the levels where stepping back wrapped a slot from its first to
        // its last child.
        alignPath(bitsToSkip = 31)
        return currentElement()
    }
}
